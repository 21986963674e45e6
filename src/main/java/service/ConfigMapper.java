package service;

/**
 * Maps the printer's (CLSS) setting ids to the values of CanonPrintJob.Configuration and back.
 * A job value is the CLSS id less one (paper size 0 = CLSS 1 Letter, 3 = CLSS 4 A4; media 0 =
 * plain paper; colour 0 = colour, 1 = mono; duplex and borderless 0 = off, 1 = on); 65535 stays
 * "not set".
 */
public final class ConfigMapper {
    public static final int UNSET = 65535;

    public static int toValue(int setting) {
        return setting == UNSET || setting <= 0 ? UNSET : setting - 1;
    }

    public static int toSetting(int value) {
        return value == UNSET || value < 0 ? UNSET : value + 1;
    }

    public static int toColorMode(int setting) { return toValue(setting); }
    public static int toPaperSize(int setting) { return toValue(setting); }
    public static int toMediaType(int setting) { return toValue(setting); }
    public static int toBorderless(int setting) { return toValue(setting); }
    public static int toDuplex(int setting) { return toValue(setting); }

    public static int toColorModeSetting(int value) { return toSetting(value); }
    public static int toPaperSizeSetting(int value) { return toSetting(value); }
    public static int toMediaTypeSetting(int value) { return toSetting(value); }
    public static int toBorderlessSetting(int value) { return toSetting(value); }
    public static int toDuplexSetting(int value) { return toSetting(value); }
}
