package repository

import com.navercorp.nid.nelo.NeloException
import com.navercorp.nid.nelo.NidLogValidationCallback

/**
 * Where the SDK's NELO logs go (NidNelo.repository).
 */
interface NeloRepository {
    suspend fun logNeloEvent(
        tag: String = "",
        level: String,
        message: String,
        exception: NeloException?,
        params: HashMap<String, Any>?,
        validator: NidLogValidationCallback,
    )
}
