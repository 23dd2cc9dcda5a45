package com.jaldavo.office.fc.util;

import java.util.Locale;

public class HexDump {

    /**
     * The low 16 bits as "0x" and four upper-case hex digits: 0x1f gives "0x001F", -1 gives
     * "0xFFFF".
     */
    public static String shortToHex(int value) {
        return String.format(Locale.ROOT, "0x%04X", value & 0xFFFF);
    }
}
