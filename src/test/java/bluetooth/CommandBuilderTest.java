package bluetooth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandBuilderTest {

    private static String s(byte[] b) {
        return new String(b);
    }

    @Test
    public void screensCommandsAreTheCuttersAsciiForms() {
        // Info sync (MainActivity), handshake start (cut screens), settings (MachineConfig).
        assertEquals("BD:1;", s(CommandBuilder.queryInfoCommand(1)));
        assertEquals("BD:9;", s(CommandBuilder.buildCommand9()));
        assertEquals("BD:10;", s(CommandBuilder.buildCommand10()));
        assertEquals("BD:33;", s(CommandBuilder.queryCommand33()));
        assertEquals("CMD:100,11,3;", s(CommandBuilder.buildCommand100_11(3)));
        assertEquals("CMD:100,10,4;", s(CommandBuilder.pressureCommand(4)));
        assertEquals("CMD:100,13,10000;", s(CommandBuilder.buildCommand100_13_10000()));
        assertEquals("CMD:33,1,200,300;", s(CommandBuilder.rgbCommand(1, 200, 300)));
        assertEquals("BD:34,1;", s(CommandBuilder.switchCommand(true)));
        // The activation query of the cut screens is the cut-authorisation query.
        assertEquals("CMD:110,1;", s(CommandBuilder.CHECK_ACTIVE));
    }
}
