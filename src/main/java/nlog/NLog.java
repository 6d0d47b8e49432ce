package nlog;

import java.util.Map;

/**
 * A lifecycle log: getData gives the fields its event sends.
 */
public abstract class NLog {
    public abstract Map<String, Object> getData();
}
