package bjnp;

public interface Channel
{

    /**
     * Opens a connection to the given target.
     *
     * @param targetAddressString address of the connection target.
     * @return if status is OK, return 0.
     *         if could not connect, return minus value.
     */
    int open( String targetAddressString );

    /**
     * Reads data from the channel.
     *
     * @return read data. on error, return null
     */
    byte[] read();

    /**
     * Writes data to the channel.
     *
     * @param data Data array to write
     * @param offset Offset of input data
     * @param length Length of data
     * @return written length
     * on error, return minus value.
     */
    int write( byte[] data, int offset, int length );

    void close();
}
