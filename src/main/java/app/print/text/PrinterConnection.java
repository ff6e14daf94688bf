/*
 * Declares a printer link: open, close, read, write bytes, report state.
 */
package app.print.text;

/**
 * PrinterConnection
 */
public interface PrinterConnection {

    void open();

    void close();

    byte[] read();

    int write(byte[] str);

    int getState();

}
