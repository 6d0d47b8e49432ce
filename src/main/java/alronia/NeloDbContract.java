/*
 * Names the local database "nelologdata" at schema version 2, its events table and column names,
 * four upload-mark states and two negative error codes.
 */
package alronia;

public interface NeloDbContract {

    int DATABASE_VERSION = 2;
    String TABLE_EVENTS = "events";
    String DATABASE_NAME = "nelologdata";
    String COLUMN_ID = "_id";
    String COLUMN_DATA = "data";
    String COLUMN_INSTALL_ID = "install_id";
    String COLUMN_URL = "url";
    String COLUMN_PROJECT_VERSION = "project_version";
    String COLUMN_PROJECT_TOKEN = "project_token";
    String COLUMN_CREATED_AT = "created_at";
    String COLUMN_LOG_TYPE = "log_type";
    String COLUMN_SUSPICIOUS_ANR = "suspicious_anr";
    String COLUMN_CACHE_SIZE = "events_cache_size";
    String COLUMN_UPLOAD_MARK = "upload_mark";
    /**
     * The marks 0 to 3 are distinct upload_mark states. The error codes are negative, so they
     * never equal a mark or any non-negative count.
     */
    int MARK_DEFAULT = 0;
    int MARK_UPLOADING = 1;
    int MARK_UPLOAD_SUCCESS = 2;
    int MARK_UPLOAD_FAILED = 3;
    int DB_WRITE_ERROR = -1;
    int DB_OUT_OF_MEMORY_ERROR = -2;
}
