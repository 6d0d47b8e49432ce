/*
 * Checked exception that holds another exception in its own field, which can be read and replaced
 * through the getter and setter; the constructor passes nothing to the superclass.
 */
package api.exception;

/**
 * 包裹性异常
 */
public class WrappedException extends Exception{

    private Exception originException;
	
    public WrappedException(Exception originException) {
    	this.originException = originException;
    }

    public Exception getOriginException() {
        return originException;
    }

    public void setOriginException(Exception originException) {
        this.originException = originException;
    }
}
