/*
 * Implements the Channel contract over a device protocol built on two transports: a UDP exchange
 * to port 8611 obtains a session id, then a TCP connection to the same host and port carries read,
 * write, status-check and parameter requests, and close() ends the session with a UDP logout.
 * connect (or open) must succeed before read, write, verifyLink or setParameter do any I/O;
 * otherwise they return null, -1 or false at once. Every request after discovery copies a command
 * template into the shared sendBuffer and stamps it in big-endian order: a fresh sequence number
 * in bytes 8-9, the session id in bytes 10-11 and, where there is a payload, its length in bytes
 * 12-15. TCP replies are gathered by receiveResponse into one whole packet (16-byte header plus
 * payload), which each caller then checks against its expected response prefix.
 */
package bjnp;

import app.util.Bytes;
import app.util.Deadline;
import app.util.Log;

import java.io.IOException;

/**
 * Holds one session's state and two reusable buffers that every request and reply passes through,
 * so calls on one instance must not overlap.
 */
public final class BjnpConnection implements bjnp.Channel
{
    // "android " in UTF-16BE
    public static final byte[] IDENT_PREFIX         = { 0x00, 0x61, 0x00, 0x6e, 0x00, 0x64, 0x00, 0x72,
                                                        0x00, 0x6f, 0x00, 0x69, 0x00, 0x64, 0x00, 0x20 };
    // "android user" in UTF-16BE
    public static final byte[] IDENT_USER           = { 0x00, 0x61, 0x00, 0x6e, 0x00, 0x64, 0x00, 0x72,
                                                        0x00, 0x6f, 0x00, 0x69, 0x00, 0x64, 0x00, 0x20,
                                                        0x00, 0x75, 0x00, 0x73, 0x00, 0x65, 0x00, 0x72 };
    // "android document" in UTF-16BE
    public static final byte[] IDENT_DOCUMENT       = { 0x00, 0x61, 0x00, 0x6e, 0x00, 0x64, 0x00, 0x72,
                                                        0x00, 0x6f, 0x00, 0x69, 0x00, 0x64, 0x00, 0x20,
                                                        0x00, 0x64, 0x00, 0x6f, 0x00, 0x63, 0x00, 0x75,
                                                        0x00, 0x6d, 0x00, 0x65, 0x00, 0x6e, 0x00, 0x74 };
    // "android scanner" in UTF-16BE, zero terminated
    public static final byte[] IDENT_SCANNER        = { 0x00, 0x61, 0x00, 0x6e, 0x00, 0x64, 0x00, 0x72,
                                                        0x00, 0x6f, 0x00, 0x69, 0x00, 0x64, 0x00, 0x20,
                                                        0x00, 0x73, 0x00, 0x63, 0x00, 0x61, 0x00, 0x6e,
                                                        0x00, 0x6e, 0x00, 0x65, 0x00, 0x72, 0x00, 0x00 };

    // discovery command
    public static final byte[] DISCOVER_CMD         = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x10, 0x00, 0x00, // common header.
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, (byte)0x88,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    // logout command
    public static final byte[] LOGOUT_CMD           = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x11, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    // write data command
    public static final byte[] WRITE_CMD            = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x21, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    /**
     * Prefix that write() requires at the start of each reply when protocolVersion is 1; the V2
     * form differs only in byte 4.
     */
    public static final byte[] WRITE_RESPONSE_HEADER    = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x81, 0x21, 0x00, 0x00 };
    public static final byte[] WRITE_RESPONSE_HEADER_V2 = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x82, 0x21, 0x00, 0x00 };
    // read data command
    public static final byte[] READ_CMD             = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x20, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    /**
     * Prefix that read() requires at the start of its reply when protocolVersion is 1; the V2 form
     * differs only in byte 4.
     */
    public static final byte[] READ_RESPONSE_HEADER     = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x81, 0x20, 0x00, 0x00 };
    public static final byte[] READ_RESPONSE_HEADER_V2  = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x82, 0x20, 0x00, 0x00 };
    // check status command
    public static final byte[] CHECK_CMD            = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x31, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    /**
     * Prefix verifyLink() accepts as a successful reply, whatever the protocol version.
     */
    public static final byte[] CHECK_RESPONSE       = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x81, 0x31, 0x00, 0x00 };
    // session parameter_change command
    public static final byte[] SET_PARAM_CMD        = { 0x42, 0x4a, 0x4e, 0x50, 0x02, 0x14, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x04,
                                                        0x00, 0x00, 0x00, 0x1e };
    /**
     * Same as SET_PARAM_CMD except for byte 4; bytes 12-15 declare a 4-byte payload, and
     * setParameter overwrites that payload in bytes 16-19.
     */
    public static final byte[] SET_PARAM_CMD_V1     = { 0x42, 0x4a, 0x4e, 0x50, 0x01, 0x14, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x04,
                                                        0x00, 0x00, 0x00, 0x1e };
    /**
     * Prefix setParameter() accepts as an acknowledgement for either template.
     */
    public static final byte[] SET_PARAM_RESPONSE   = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x82, 0x14, 0x00, 0x00 };
    // ping command
    public static final byte[] PING_CMD             = { 0x42, 0x4a, 0x4e, 0x50, 0x02, 0x13, 0x00, 0x00,
                                                        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    public static final byte[] PING_RESPONSE        = { 0x42, 0x4a, 0x4e, 0x50, (byte)0x82, 0x13, 0x00, 0x00 };

    /**
     * The first four bytes of every command and response template in this class; receiveResponse
     * drops any reply that does not start with them.
     */
    public static final byte[] MAGIC                = { 0x42, 0x4a, 0x4e, 0x50 };

    /**
     * Starts at 1, so the first nextSequence() call returns 2; it is kept within 1..65535 so it
     * fits the two sequence bytes.
     */
    public int sequence = 1;

    /**
     * Non-null only between a successful connect and close; the TCP methods check it together with
     * input, output and sessionId.
     */
    public java.net.Socket socket = null;

    /**
     * Stream that receiveResponse reads replies from; its reads time out after the SO_TIMEOUT set
     * in connect.
     */
    public java.io.DataInputStream input = null;

    /**
     * Stream that every TCP request is written to and flushed on.
     */
    public java.io.DataOutputStream output = null;

    /**
     * Session id taken from bytes 10-11 of the discovery reply; 0 means no session, and only its
     * low 16 bits are ever sent.
     */
    public int sessionId = 0;

    /**
     * Kept from connect so close() can send the logout to the same host; cleared to null when
     * discovery fails and after close.
     */
    public String host = null;

    /**
     * Port used for both discovery and TCP; close() resets it to 0, which also stops a second
     * logout.
     */
    public int port = 0;

    /**
     * Only read by receiveResponse, where true ends both of its read loops at once and makes it
     * return null.
     */
    public boolean closed = false;

    /**
     * Nonzero only after discover() receives a reply with a nonzero status; each such reply adds
     * one, and the next discovery request carries it in bytes 16-19. A successful discovery resets
     * it to 0.
     */
    public long counterHigh = 0;

    /**
     * Bytes 16-19 of the last reply that had a nonzero status, echoed in bytes 20-23 of the next
     * discovery request; reset to 0 on success.
     */
    public long counterLow = 0;

    /**
     * Selects byte 4 of each request, the expected reply prefixes and the socket timeout; the only
     * constructor sets it to 1.
     */
    public final int protocolVersion;

    /**
     * Receives whole UDP datagrams in discover() and logout(); TCP replies go into separate arrays
     * built by receiveResponse.
     */
    public byte[] receiveBuffer;

    /**
     * Must hold the 408-byte discovery datagram and a 16-byte header followed by a write chunk of
     * up to 4096 bytes.
     */
    public byte[] sendBuffer;

    /**
     * Leaves the instance with no session; connect() must be called before any data transfer.
     */
    public BjnpConnection()
    {
        this.protocolVersion = 1;
        this.receiveBuffer = new byte[ 24768 ];
        this.sendBuffer = new byte[ 24768 ];
        this.socket = null;
        this.input = null;
        this.output = null;
        this.sessionId = 0;
        this.host = null;
        this.port = 8611;
    }

    /**
     * Sends a discovery request over UDP and returns the session id, or 0 on failure.
     */
    public final int discover( String targetAddress, int port )
    {
        // Zeroes the whole 408-byte datagram so that identifier fields and counter bytes left over
        // from an earlier request are not sent again.
        java.util.Arrays.fill( sendBuffer, 0, 408, (byte)0 );
        System.arraycopy( bjnp.BjnpConnection.DISCOVER_CMD, 0, sendBuffer, 0, DISCOVER_CMD.length );
        // The reply must echo this number in its bytes 8-9; for example 0x1234 is sent as 0x12
        // then 0x34.
        int serviceRequestNumber = nextSequence();
        sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
        sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );

        // identifiers of this host, user and document (or scanner)
        if ( protocolVersion == 2 )
        {
            // Version 2 sends the scanner identifier in the third field; version 1 sends the
            // document identifier there.
            sendBuffer[ 4 ] = (byte)0x02;
            sendBuffer[ 5 ] = (byte)0x10;
            // The identifier fields start right after the 24-byte template, 64 bytes apart, at
            // offsets 24, 88 and 152, so the last field ends well within the 408 bytes.
            System.arraycopy( bjnp.BjnpConnection.IDENT_PREFIX, 0, sendBuffer, DISCOVER_CMD.length,
                    bjnp.BjnpConnection.IDENT_PREFIX.length );

            System.arraycopy( bjnp.BjnpConnection.IDENT_USER, 0, sendBuffer, DISCOVER_CMD.length + 64,
                    bjnp.BjnpConnection.IDENT_USER.length );

            System.arraycopy( bjnp.BjnpConnection.IDENT_SCANNER, 0, sendBuffer, DISCOVER_CMD.length + 64 + 64,
                    bjnp.BjnpConnection.IDENT_SCANNER.length );
        }
        else
        {
            sendBuffer[ 4 ] = (byte)0x01; // bjnp version
            sendBuffer[ 5 ] = (byte)0x10; // command code

            System.arraycopy( bjnp.BjnpConnection.IDENT_PREFIX, 0, sendBuffer, DISCOVER_CMD.length,
                    bjnp.BjnpConnection.IDENT_PREFIX.length );

            System.arraycopy( bjnp.BjnpConnection.IDENT_USER, 0, sendBuffer, DISCOVER_CMD.length + 64,
                    bjnp.BjnpConnection.IDENT_USER.length );

            System.arraycopy( bjnp.BjnpConnection.IDENT_DOCUMENT, 0, sendBuffer, DISCOVER_CMD.length + 64 + 64,
                    bjnp.BjnpConnection.IDENT_DOCUMENT.length );
        }

        // After a reply with a nonzero status, the next request reports both counters; when both
        // are 0 these bytes stay zero from the fill above.
        if ( counterHigh > 0 )
        {
            // Writes counterHigh into bytes 16-19 and counterLow into bytes 20-23, most
            // significant byte first.
            sendBuffer[ 16 ] = (byte)( ( counterHigh & ~0xffffffL ) >>> 24 );
            sendBuffer[ 17 ] = (byte)( ( counterHigh & 0xff0000L ) >>> 16 );
            sendBuffer[ 18 ] = (byte)( ( counterHigh & 0xff00L ) >>> 8 );
            sendBuffer[ 19 ] = (byte)( counterHigh & 0xffL );
            sendBuffer[ 20 ] = (byte)( ( counterLow & ~0xffffffL ) >>> 24 );
            sendBuffer[ 21 ] = (byte)( ( counterLow & 0xff0000L ) >>> 16 );
            sendBuffer[ 22 ] = (byte)( ( counterLow & 0xff00L ) >>> 8 );
            sendBuffer[ 23 ] = (byte)( counterLow & 0xffL );
        }

        java.net.DatagramSocket dsock = null;
        try
        {
            // A fresh UDP socket per call, with a 1-second receive timeout; it is closed on every
            // path, including a failed send.
            dsock = new java.net.DatagramSocket();
            dsock.setSoTimeout( 1000 );
            java.net.DatagramPacket packet = new java.net.DatagramPacket( sendBuffer, 408,
                    java.net.InetAddress.getByName( targetAddress ), port );
            dsock.send( packet );
        }
        catch ( IOException e )
        {
            // A send failure returns 0, the same value as a missing or rejected reply, so callers
            // cannot tell the two apart.
            Log.error( e.toString() );
            if ( dsock != null )
            {
                dsock.close();
            }
            return 0;
        }

        // Short pause before listening, then up to 10 receive attempts; each can take about 1.2
        // seconds (1 s timeout plus 200 ms sleep), so the wait is bounded near 12 seconds.
        Bytes.sleep( 200 );

        int count, loopcount = 0;
        boolean readStatus = false;
        java.net.DatagramPacket packet = new java.net.DatagramPacket( receiveBuffer, receiveBuffer.length );
        while ( loopcount < 10 )
        {
            loopcount++;
            try
            {
                // Takes the first datagram that arrives; its length is not checked, so the fields
                // below are read from receiveBuffer as they stand.
                dsock.receive( packet );
                readStatus = true;
                break;
            }
            catch ( IOException e )
            {
                Log.error( e.toString() );
                Bytes.sleep( 200 );
            }
        }
        dsock.close();

        // No reply at all returns 0 and leaves the counters unchanged.
        if ( readStatus == false )
        {
            Log.error( "" );
            return 0;
        }

        // check result status
        count = 256 * (int)( receiveBuffer[ 6 ] & 0xff ) + (int)( receiveBuffer[ 7 ] & 0xff );

        // check sequence number
        int responseSequence = 256 * (int)( receiveBuffer[ 8 ] & 0xff ) + (int)( receiveBuffer[ 9 ] & 0xff );
        // A reply to a different request is logged and returns 0 without touching the counters.
        if ( responseSequence != serviceRequestNumber )
        {
            Log.error( "" );
        }
        else
        {
            // A nonzero status in bytes 6-7 returns 0 after updating the counters that the next
            // discovery request will report.
            if ( count != 0 )
            {
                counterHigh++;
                // Assembles bytes 16-19 big-endian; for example 0x00 0x01 0x02 0x03 gives 66051.
                counterLow = 16777216L * (long)( receiveBuffer[ 16 ] & 0xff ) + 65536 * (long)( receiveBuffer[ 17 ] & 0xff )
                        + 256 * (long)( receiveBuffer[ 18 ] & 0xff ) + (long)( receiveBuffer[ 19 ] & 0xff );

                // These two status values get their own log entries; any other nonzero status is
                // logged as its number.
                if ( 34050 == count )
                {
                    Log.error( "" );
                }
                else if ( 34049 == count )
                {
                    Log.error( "" );
                }
                else
                {
                    Log.error( String.valueOf( count ) );
                }
            }
            else
            {
                // Status 0 clears the counters and returns bytes 10-11 as the session id; for
                // example 0x00 0x05 gives 5. A session id of 0 in the reply looks the same as
                // failure to connect().
                counterHigh = 0;
                counterLow = 0;
                return 256 * (int)( receiveBuffer[ 10 ] & 0xff ) + (int)( receiveBuffer[ 11 ] & 0xff ); // -> session result
            }
        }
        return 0;
    }

    /**
     * Sends a status check over the open session; returns true if the device answered.
     */
    public final boolean verifyLink()
    {
        boolean status = false;

        // Without an open session it returns false without any I/O.
        if ( socket != null && input != null && output != null && sessionId != 0 )
        {
            nextSequence();
            try
            {
                System.arraycopy( bjnp.BjnpConnection.CHECK_CMD, 0, sendBuffer, 0, bjnp.BjnpConnection.CHECK_CMD.length );
                int serviceRequestNumber = nextSequence();
                sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
                sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );
                // Marks which session the check applies to; the check itself is only the 16-byte
                // header with no payload.
                sendBuffer[ 10 ] = (byte)( ( sessionId & 0xff00 ) >>> 8 );
                sendBuffer[ 11 ] = (byte)( sessionId & 0xff );

                output.write( sendBuffer, 0, bjnp.BjnpConnection.CHECK_CMD.length );
                output.flush();

                // receiveResponse then blocks until a full packet arrives, the stream fails or its
                // deadline passes.
                Bytes.sleep( 10 );

                byte[] readData = receiveResponse( input );
                if ( readData == null )
                {
                    throw new IOException();
                }
                else if ( Bytes.matchPrefix( CHECK_RESPONSE, readData, CHECK_RESPONSE.length ) != null )
                {
                    status = true;
                }
                else
                {
                    // A reply with any other prefix is turned into an IOException, which the empty
                    // catch below turns into a false result.
                    throw new IOException();
                }
            }
            catch ( IOException e )
            {

            }
        }
        return status;
    }

    /**
     * Sends a session parameter change; returns true if the device acknowledged it.
     */
    public final boolean setParameter( int parameter_number )
    {
        boolean status = false;

        // Without an open session it returns false and sends nothing.
        if ( socket != null && input != null && output != null && sessionId != 0 )
        {
            try
            {
                // Both templates are 20 bytes long and differ only in byte 4, so the write below
                // sends the same length in either case.
                if ( protocolVersion == 2 )
                {
                    System.arraycopy( bjnp.BjnpConnection.SET_PARAM_CMD, 0, sendBuffer, 0, bjnp.BjnpConnection.SET_PARAM_CMD.length );
                }
                else
                {
                    System.arraycopy( bjnp.BjnpConnection.SET_PARAM_CMD_V1, 0, sendBuffer, 0, bjnp.BjnpConnection.SET_PARAM_CMD_V1.length );
                }

                int serviceRequestNumber = nextSequence();
                sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
                sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );
                // set sessionID for next data
                sendBuffer[ 10 ] = (byte)( ( sessionId & 0xff00 ) >>> 8 );
                sendBuffer[ 11 ] = (byte)( sessionId & 0xff );

                // Places the parameter in the 4-byte payload, big-endian; for example 80 is sent
                // as 0x00 0x00 0x00 0x50.
                sendBuffer[ 16 ] = (byte)( ( parameter_number & 0xff000000 ) >>> 24 );
                sendBuffer[ 17 ] = (byte)( ( parameter_number & 0xff0000 ) >>> 16 );
                sendBuffer[ 18 ] = (byte)( ( parameter_number & 0xff00 ) >>> 8 );
                sendBuffer[ 19 ] = (byte)( parameter_number & 0xff );

                output.write( sendBuffer, 0, bjnp.BjnpConnection.SET_PARAM_CMD.length );
                output.flush();

                Bytes.sleep( 10 );

                // Missing, failed or unexpected replies all end in the empty catch, so the only
                // outcome the caller sees is false.
                byte[] readData2 = receiveResponse( input );
                if ( readData2 == null )
                {
                    throw new IOException();
                }
                else if ( Bytes.matchPrefix( bjnp.BjnpConnection.SET_PARAM_RESPONSE, readData2,
                        bjnp.BjnpConnection.SET_PARAM_RESPONSE.length ) != null )
                {
                    status = true;
                }
                else
                {
                    throw new IOException();
                }
            }
            catch ( IOException e )
            {

            }
        }
        return status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void close()
    {
        // The TCP socket is closed first; the logout after it goes over UDP and still needs
        // sessionId, host and port, so those are cleared only at the end.
        try
        {
            if ( socket != null )
            {
                socket.close();
            }
        }
        catch ( IOException e )
        {

        }
        // Logout is skipped unless discovery produced a session; a failed logout is only logged,
        // and the fields are reset anyway.
        if ( sessionId != 0 && host != null && port != 0 )
        {
            if ( !logout( host, port, sessionId ) )
            {
                Log.error( "" );
            }
        }
        // Clearing these lets connect() run again, since it refuses while socket, input or output
        // is set.
        socket = null;
        input = null;
        output = null;
        sessionId = 0;
        host = null;
        port = 0;
    }

    /**
     * Ends the given session over UDP; returns false only if no answer was received.
     */
    public final boolean logout( String targetAddress, int port, int sessionID )
    {
        // A 16-byte logout request whose length field stays zero from the template; it uses the
        // session id passed in, not the field.
        System.arraycopy( bjnp.BjnpConnection.LOGOUT_CMD, 0, sendBuffer, 0, bjnp.BjnpConnection.LOGOUT_CMD.length );
        int serviceRequestNumber = nextSequence();
        sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
        sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );
        // set sessionID for next data
        sendBuffer[ 10 ] = (byte)( ( sessionID & 0xff00 ) >>> 8 );
        sendBuffer[ 11 ] = (byte)( sessionID & 0xff );

        // Byte 4 carries the version and byte 5 the command code, set the same way as in the other
        // requests.
        if ( protocolVersion == 2 )
        {
            sendBuffer[ 4 ] = (byte)0x02;
            sendBuffer[ 5 ] = (byte)0x11;
        }
        else
        {
            sendBuffer[ 4 ] = (byte)0x01;
            sendBuffer[ 5 ] = (byte)0x11;
        }

        java.net.DatagramSocket dsock = null;
        try
        {
            dsock = new java.net.DatagramSocket();
            dsock.setSoTimeout( 1000 );
            java.net.DatagramPacket packet = new java.net.DatagramPacket( sendBuffer, bjnp.BjnpConnection.LOGOUT_CMD.length,
                    java.net.InetAddress.getByName( targetAddress ), port );
            dsock.send( packet );
        }
        catch ( IOException e )
        {
            if ( dsock != null )
            {
                dsock.close();
            }
            // A failure to create the socket, resolve the address or send returns false; this is
            // the only false result apart from getting no reply.
            return false;
        }

        Bytes.sleep( 200 );

        int count = 0;
        boolean readStatus = false;
        java.net.DatagramPacket packet = new java.net.DatagramPacket( receiveBuffer, receiveBuffer.length );
        // Up to 10 receive attempts, each bounded by the 1-second timeout plus a 200 ms pause
        // after a failure.
        while ( count < 10 )
        {
            try
            {
                dsock.receive( packet );
                readStatus = true;
                break;
            }
            catch ( IOException e )
            {
                Log.error( e.toString() );
                Bytes.sleep( 200 );
            }
            count++;
        }
        dsock.close();

        // A missing reply is the only receive outcome that makes logout report failure.
        if ( readStatus == false )
        {
            Log.error( "" );
            return false;
        }

        // check result status
        count = 256 * (int)( receiveBuffer[ 6 ] & 0xff ) + (int)( receiveBuffer[ 7 ] & 0xff );

        // check sequence number
        int responseSequence = 256 * (int)( receiveBuffer[ 8 ] & 0xff ) + (int)( receiveBuffer[ 9 ] & 0xff );
        // A matching reply with a nonzero status is only logged; the method still returns true
        // because a reply arrived.
        if ( responseSequence == serviceRequestNumber )
        {
            if ( count != 0 )
            {
                if ( 34050 == count )
                {
                    Log.error( "" );
                }
                else if ( 34049 == count )
                {
                    Log.error( "" );
                }
                else
                {
                    Log.error( String.valueOf( count ) );
                }
            }
        }
        return true;
    }

    /**
     * Reads one complete BJNP packet (header and payload) from the stream, or returns null.
     */
    public final byte[] receiveResponse( java.io.DataInputStream statusin )
    {
        int itmp;
        int totalReceived;

        byte[] readData = null;
        // Reads are taken in chunks of up to 2048 bytes and appended to readData until a full
        // packet is present.
        byte[] readBuffer = new byte[ 2048 ];
        // One deadline bounds both loops: collecting the header and collecting the rest of the
        // payload.
        Deadline deadline = new Deadline();

        totalReceived = 0;
        // Collects at least the 16 header bytes; it gives up with null when closed is set or the
        // deadline passes first.
        while ( closed == false && !deadline.isExpired() )
        {
            try
            {
                // Blocks for at most the socket's SO_TIMEOUT (1000 ms when protocolVersion is 1).
                itmp = statusin.read( readBuffer ); // timeoutでエラー
            }
            catch ( java.net.SocketTimeoutException e )
            {
                // A read timeout is not fatal: it waits 500 ms and tries again until the deadline
                // ends the loop.
                Log.warn( "socket timeout : " + e );
                Bytes.sleep( 500 );
                continue; // retry
            }
            catch ( IOException e )
            {
                Log.error( "read error. : " + e );
                return null;
            }
            totalReceived += itmp;
            Log.debug( "itmp=" + itmp + " total=" + totalReceived );
            // -1 means the peer closed the stream, so no complete packet can arrive.
            if ( itmp < 0 )
            {
                return null;
            }
            readData = Bytes.append( readData, readBuffer, itmp );
            if ( readData == null )
            {
                return null;
            }
            // The payload size is in bytes 12-15, so nothing can be checked until 16 bytes have
            // arrived.
            if ( readData.length < 16 )
            {
                Log.debug( "short read data, continue... total : " + totalReceived );
                Bytes.sleep( 500 );
                continue; // not enough data, continue read.
            }

            // A reply that does not begin with MAGIC is rejected at once rather than read further.
            byte[] readData2 = Bytes.matchPrefix( bjnp.BjnpConnection.MAGIC, readData, bjnp.BjnpConnection.MAGIC.length );
            if ( readData2 == null )
            {
                Log.error( "invalid BJNP header, total : " + totalReceived );
                return null;
            }

            // Big-endian size of the payload that follows the header; for example 0x00 0x00 0x10
            // 0x00 is 4096, so the full packet is 4112 bytes.
            int payload_size = 16777216 * (int)( readData2[ 12 ] & 0xff )
                    + 65536 * (int)( readData2[ 13 ] & 0xff )
                    + 256 * (int)( readData2[ 14 ] & 0xff )
                    + (int)( readData2[ 15 ] & 0xff );
            // A first byte of 0x80 or more makes the sum negative; the upper bound keeps
            // payload_size + 16 below overflow in the loop test below.
            if ( payload_size < 0 || payload_size > Integer.MAX_VALUE - 16 )
            {
                Log.error( "invalid BJNP payload size, total : " + totalReceived );
                return null;
            }

            // Reads until the declared packet is complete. Any bytes beyond payload_size + 16 that
            // arrive in the same reads stay in the returned array, and callers use only the
            // declared payload.
            while ( readData2.length < payload_size + 16 )
            {
                // The same deadline and closed flag also stop a payload that stalls partway.
                if ( closed || deadline.isExpired() )
                {
                    return null;
                }
                try
                {
                    itmp = statusin.read( readBuffer ); // timeoutでエラー
                }
                catch ( java.net.SocketTimeoutException ex )
                {
                    Log.warn( "socket timeout : " + ex );
                    Bytes.sleep( 500 );
                    continue; // retry
                }
                catch ( IOException e )
                {
                    Log.error( "read error. : " + e );
                    return null;
                }

                readData2 = Bytes.append( readData2, readBuffer, itmp );
                if ( readData2 == null )
                {
                    return null;
                }
            }
            return readData2;
        }
        // Reached only when closed is set or the deadline passes before 16 bytes have arrived.
        return null;
    }

    /**
     * Returns the next request sequence number, wrapping within 1..65535.
     */
    public final int nextSequence()
    {
        // Never returns 0; 65535 is followed by 1, since 65536 fails the range check.
        sequence++;
        if ( sequence <= 0 || 65535 < sequence )
        {
            sequence = 1;
        }
        return sequence;
    }

    /**
     * Discovers the device, opens the TCP connection and sets the session parameter.
     * Returns 0 on success, -1 if discovery failed, -2 if already open or no address, -3 on connect error.
     */
    public final int connect( String targetAddress )
    {
        // Refuses a null address or a second connect while a connection is still open; close()
        // must run first.
        if ( targetAddress == null || socket != null || input != null || output != null )
        {
            Log.error( "" );
            return -2;
        }
        // Set before discovery so that close() can log the session out later; undone below if
        // discovery fails.
        host = targetAddress;
        port = 8611;

        // Discovery runs over UDP to the same port the TCP connection then uses.
        sessionId = discover( targetAddress, 8611 );
        if ( sessionId == 0 )
        {
            host = null;
            port = 0;
            return -1;
        }

        Bytes.sleep( 200 );

        boolean connectStatus = true;
        try
        {
            socket = new java.net.Socket();
            java.net.SocketAddress socadr = new java.net.InetSocketAddress( host, port );
            // Waits up to 3 seconds for the TCP connection to be made.
            socket.connect( socadr, 3000 );
            // Read timeout per version; receiveResponse retries each timeout until its deadline,
            // so this sets how often it checks, not the total wait.
            if ( protocolVersion == 1 )
            {
                socket.setSoTimeout( 1000 );
            }
            else
            {
                socket.setSoTimeout( 40000 );
            }
            // Disables Nagle's algorithm so that the small command headers go out without delay.
            socket.setTcpNoDelay( true );
            input = new java.io.DataInputStream( socket.getInputStream() );
            output = new java.io.DataOutputStream( socket.getOutputStream() );

            Bytes.sleep( 200 );

            // The result of setParameter is not checked, so connect returns 0 whether or not the
            // parameter was acknowledged.
            if ( protocolVersion == 1 )
            {
                setParameter( 80 );
            }
            else
            {
                setParameter( 30 );
            }
        }
        catch ( IOException e )
        {
            connectStatus = false;
            Log.error( e.toString() );
        }
        // On any I/O error, close() releases the socket, logs out the session found by discovery
        // and clears the fields before -3 is returned.
        if ( !connectStatus )
        {
            close();
        }
        if ( connectStatus )
        {
            return 0;
        }
        else
        {
            return -3;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int open( String targetAddress )
    {
        // Returns connect()'s codes unchanged: 0 on success, otherwise -1, -2 or -3.
        return connect( targetAddress );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] read()
    {
        int payloadSize;
        byte[] readData = null;

        // Without an open session it returns null without any I/O.
        if ( socket != null && input != null && output != null && sessionId != 0 )
        {

            try
            {

                // A 16-byte request with no payload; its length bytes 12-15 stay zero from the
                // template.
                System.arraycopy( bjnp.BjnpConnection.READ_CMD, 0, sendBuffer, 0, bjnp.BjnpConnection.READ_CMD.length );

                int serviceRequestNumber = nextSequence();
                sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
                sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );
                // set sessionID for next data
                sendBuffer[ 10 ] = (byte)( ( sessionId & 0xff00 ) >>> 8 );
                sendBuffer[ 11 ] = (byte)( sessionId & 0xff );

                if ( protocolVersion == 2 )
                {
                    sendBuffer[ 4 ] = (byte)0x02;
                    sendBuffer[ 5 ] = (byte)0x20;
                }
                else
                {
                    sendBuffer[ 4 ] = (byte)0x01;
                    sendBuffer[ 5 ] = (byte)0x20;
                }

                int retrycnt = 0;
                // Only a write timeout is retried; any other IOException goes straight to the
                // catch below and makes the method return null.
                while ( retrycnt < 4 )
                {
                    try
                    {
                        output.write( sendBuffer, 0, bjnp.BjnpConnection.READ_CMD.length );
                        output.flush();
                        break;
                    }
                    catch ( java.net.SocketTimeoutException ex )
                    {
                        if ( retrycnt < 4 )
                        {
                            Log.error( "write short timeout occered..." + ex );
                            retrycnt++;
                        }
                        else
                        {
                            throw ex;
                        }
                    }
                }

                Bytes.sleep( 10 );

                // Waits for one whole reply packet under receiveResponse's deadline.
                byte[] pre_readData = receiveResponse( input );

                if ( pre_readData == null )
                {
                    Log.error( "" );
                    throw new IOException();
                }

                if ( pre_readData.length < 16 )
                {
                    Log.error( "" );
                    throw new IOException();
                }

                byte[] readData2;
                // The reply prefix must match the protocol version in use; anything else yields
                // null.
                if ( protocolVersion == 2 )
                {
                    readData2 = Bytes.matchPrefix( bjnp.BjnpConnection.READ_RESPONSE_HEADER_V2, pre_readData,
                            bjnp.BjnpConnection.READ_RESPONSE_HEADER_V2.length );
                    if ( readData2 == null )
                    {
                        Log.error( "" );
                        throw new IOException();
                    }
                }
                else
                {
                    readData2 = Bytes.matchPrefix( bjnp.BjnpConnection.READ_RESPONSE_HEADER, pre_readData,
                            bjnp.BjnpConnection.READ_RESPONSE_HEADER.length );
                    if ( readData2 == null )
                    {
                        Log.error( "" );
                        throw new IOException();
                    }
                }

                // Big-endian payload length from bytes 12-15; for example 0x00 0x00 0x00 0x0a
                // means 10 bytes starting at offset 16.
                payloadSize = 16777216 * (int)( readData2[ 12 ] & 0xff )
                        + 65536 * (int)( readData2[ 13 ] & 0xff )
                        + 256 * (int)( readData2[ 14 ] & 0xff )
                        + (int)( readData2[ 15 ] & 0xff );
                // An empty payload, or one longer than the bytes received, is treated as an error,
                // so null means either no data or a failure.
                if ( payloadSize > 0 && payloadSize <= readData2.length - 16 )
                {
                    // Only the payload is returned, with the 16-byte header removed.
                    readData = new byte[ payloadSize ];
                    System.arraycopy( readData2, 16, readData, 0, payloadSize );
                }
                else
                {
                    Log.error( "" );
                    throw new IOException();
                }
            }
            catch ( java.net.SocketTimeoutException ex )
            {
                // A timeout is logged as a warning and other I/O errors as errors; both make the
                // method return null.
                readData = null;

                Log.warn( "read(), timeout socket..." + ex );

            }
            catch ( IOException ex )
            {
                readData = null;

                Log.error( "read(), IOException" + ex );
            }
        }
        return readData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int write( byte[] data, int offset, int length )
    {
        // -1 is returned when the session is not open, data is null or length is not positive.
        int dataSize = -1;

        if ( socket != null && input != null && output != null && sessionId != 0 && data != null && length > 0 )
        {
            int totalSent, reqSize, reqCommand;
            // At most 4096 bytes go out per call, so callers must loop on the return value; for
            // example length 10000 returns at most 4096.
            if ( length > 4096 )
            {
                dataSize = 4096;
            }
            else
            {
                dataSize = length;
            }
            // One deadline bounds the whole call, including any resends of data the device did not
            // accept.
            Deadline deadline = new Deadline();

            totalSent = 0;
            try
            {
                // Each round sends the unaccepted remainder of the chunk under a new sequence
                // number until all of it is accepted or the deadline passes.
                while ( deadline.isExpired() == false )
                {
                    System.arraycopy( bjnp.BjnpConnection.WRITE_CMD, 0, sendBuffer, 0, bjnp.BjnpConnection.WRITE_CMD.length );
                    if ( protocolVersion == 2 )
                    {
                        sendBuffer[ 4 ] = (byte)0x02;
                        sendBuffer[ 5 ] = (byte)0x21;
                    }
                    else
                    {
                        sendBuffer[ 4 ] = (byte)0x01;
                        sendBuffer[ 5 ] = (byte)0x21;
                    }

                    int serviceRequestNumber = nextSequence();
                    sendBuffer[ 8 ] = (byte)( ( serviceRequestNumber & 0xff00 ) >>> 8 );
                    sendBuffer[ 9 ] = (byte)( serviceRequestNumber & 0xff );
                    // set sessionID for next data
                    sendBuffer[ 10 ] = (byte)( ( sessionId & 0xff00 ) >>> 8 );
                    sendBuffer[ 11 ] = (byte)( sessionId & 0xff );

                    // Remaining bytes of this chunk; for example with dataSize 4096 and 1000
                    // accepted so far, the next round sends 3096 bytes from offset + 1000.
                    reqSize = dataSize - totalSent;
                    sendBuffer[ 12 ] = (byte)( ( reqSize & 0xff000000 ) >>> 24 );
                    sendBuffer[ 13 ] = (byte)( ( reqSize & 0xff0000 ) >>> 16 );
                    sendBuffer[ 14 ] = (byte)( ( reqSize & 0xff00 ) >>> 8 );
                    sendBuffer[ 15 ] = (byte)( reqSize & 0xff );
                    // The payload follows the 16-byte header; 4096 + 16 bytes fits within
                    // sendBuffer.
                    System.arraycopy( data, offset + totalSent, sendBuffer, 16, reqSize );

                    int retrycnt = 0;
                    while ( retrycnt < 4 )
                    {

                        try
                        {
                            output.write( sendBuffer, 0, reqSize + 16 );
                            output.flush();
                            break;
                        }
                        catch ( java.net.SocketTimeoutException ex )
                        {
                            if ( retrycnt < 4 )
                            {
                                retrycnt++;
                            }
                            else
                            {
                                throw ex;
                            }
                        }
                    }

                    // Every data packet is answered by one reply that states how many bytes were
                    // accepted.
                    byte[] pre_readData = receiveResponse( input );

                    if ( pre_readData == null )
                    {
                        throw new IOException();
                    }
                    byte[] readData2;
                    if ( protocolVersion == 2 )
                    {
                        readData2 = Bytes.matchPrefix( WRITE_RESPONSE_HEADER_V2, pre_readData,
                                WRITE_RESPONSE_HEADER_V2.length );
                        if ( readData2 == null )
                        {
                            throw new IOException();
                        }
                    }
                    else
                    {
                        readData2 = Bytes.matchPrefix( WRITE_RESPONSE_HEADER, pre_readData,
                                WRITE_RESPONSE_HEADER.length );
                        if ( readData2 == null )
                        {
                            throw new IOException();
                        }
                    }

                    // The accepted count is in bytes 16-19, so a shorter reply cannot be used.
                    if ( readData2.length < 20 )
                    {
                        throw new IOException();
                    }
                    // Big-endian number of bytes the device accepted from this round.
                    reqCommand = 16777216 * (int)( readData2[ 16 ] & 0xff )
                            + 65536 * (int)( readData2[ 17 ] & 0xff )
                            + 256 * (int)( readData2[ 18 ] & 0xff )
                            + (int)( readData2[ 19 ] & 0xff );
                    // A count that is negative or larger than what was sent is treated as an error
                    // and returns -1.
                    if ( reqCommand < 0 || reqCommand > reqSize )
                    {
                        throw new IOException();
                    }

                    totalSent += reqCommand;

                    // On partial acceptance it waits 200 ms, then sends the rest in the next
                    // round.
                    if ( totalSent < dataSize )
                    {
                        Bytes.sleep( 200 );
                        continue;
                    }
                    break;
                }

            }
            catch ( java.net.SocketTimeoutException ex )
            {
                // timed out: report what was sent so far
            }
            catch ( IOException ex )
            {
                // Any I/O error returns -1, even when some bytes were already accepted.
                return -1;
            }
            // After completion, a timeout or an expired deadline, the result is the number of
            // bytes accepted, which may be 0.
            dataSize = totalSent;
        }
        return dataSize;
    }
}
