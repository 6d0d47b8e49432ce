package exception;

/**
 * The server is under maintenance; the message holds the maintenance time.
 */
public class MaintenanceException extends Exception {
}
