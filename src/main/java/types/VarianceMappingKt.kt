/*
 * Maps Kotlin reflection's internal variance enum onto this package's own Variance enum.
 */
package types

/**
 * Each source constant has exactly one target: INVARIANT→INV, IN_VARIANCE→IN, OUT_VARIANCE→OUT.
 */
fun kotlin.reflect.jvm.internal.impl.types.Variance.convertVariance(): Variance {
    // 매핑 테이블: Kotlin 컴파일러 분산(Variance) -> 내부 분산(Variance)
    return when (this) {
        kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT -> Variance.INV
        kotlin.reflect.jvm.internal.impl.types.Variance.IN_VARIANCE -> Variance.IN
        kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE -> Variance.OUT
    }
}
