package com.gallanor.avocado.lib.crypto;

import util.HexUtils;

public class Rc4Cipher {
    private final byte[] state = new byte[256];
    private int indexI;
    private int indexJ;

    public int update(byte[] input, int inOff, byte[] output, int outOff, int length) {
        return processBytes(input, inOff, output, outOff, length);
    }

    public void setKey(String baseKey) {
        // Derive key material from the base string
        byte[] tmp = deriveKey(baseKey);
        int j = 0;

        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte)i;
        }

        for (int i = 0; i < 256; i++) {
            j = ((j + (this.state[i] & 0xFF)) + (tmp[i % tmp.length] & 0xFF)) & 0xFF;
            byte swap = this.state[i];
            this.state[i] = this.state[j];
            this.state[j] = swap;
        }
    }

    // Fills the state from a key built out of two byte arrays
    public void setKeyFromPair(byte[] base, byte[] extra) {
        byte[] keyMaterial = buildKeyA(base, extra);
        int j = 0;

        // Key Scheduling Algorithm (KSA) step ONE
        for (int i0 = 0; i0 < 256; ++i0) {
            this.state[i0] = (byte) i0; // Initialize state with identity permutation step ONE
        }

        // Key Scheduling Algorithm (KSA) step TWO
        for (int i1 = 0; i1 < 256; ++i1) {
            byte x = this.state[i1];
            int add1 = (x & 0xFF); // Current state value (unsigned)
            int add2 = (keyMaterial[i1 % keyMaterial.length] & 0xFF); // Key material (unsigned)
            j = ((j + add1) + add2) & 0xFF; // Update j with wrap: mix positions based on state and key material

            byte first = this.state[i1];
            byte second = this.state[j];

            this.state[i1] = second;
            this.state[j] = first;
        }
    }

    public byte[] encrypt(byte[] input) {
        byte[] output = new byte[input.length];
        this.update(input, 0, output, 0, input.length);
        return output;
    }

    // Generates the RC4 keystream and XORs it with the input; the key is set by one of the key methods
    public int processBytes(byte[] input, int inOff, byte[] output, int outOff, int length) {
        int keyPos = this.indexI;
        int j = this.indexJ;
        byte[] sbox = this.state;

        for (int k = 0; k < length; ++k) {
            keyPos = (keyPos + 1) & 0xFF; // Increment index I and clamp to byte range
            int add1 = (sbox[keyPos] & 0xFF); // Load Sbox[i], convert to unsigned int
            j = (j + add1) & 0xFF; // Advance index J

            byte first = sbox[keyPos];
            byte second = sbox[j];
            sbox[keyPos] = second;
            sbox[j] = first;

            byte chk = sbox[(sbox[keyPos] & 0xFF) + (sbox[j] & 0xFF) & 0xFF]; // Compute keystream index via s[i] + s[j] (clamped)
            output[outOff + k] = (byte)(chk ^ (input[inOff + k] & 0xFF)); // XOR keystream with plaintext byte
        }
        this.indexI = keyPos;
        this.indexJ = j;
        return 0;
    }

    public void setKeyFromPairAlt(byte[] base, byte[] extra) {
        byte[] keyMaterial = buildKeyB(base, extra);
        int j = 0;

        // Key Scheduling Algorithm (KSA) step ONE
        for (int i = 0; i < 256; i++) {
            this.state[i] = (byte) i; // S[i] = i
        }

        // Key Scheduling Algorithm (KSA) step TWO
        for (int i = 0; i < 256; i++) {
            int idx = i % keyMaterial.length;
            int keyVal = keyMaterial[idx] & 0xFF; // Unsigned key byte via index get, mod arithmetic
            int add1 = this.state[i] & 0xFF;
            j = (j + add1 + keyVal) & 0xFF; // Update j with wrap, mix position and key val

            byte first = this.state[i];
            byte second = this.state[j];
            this.state[i] = second; // S[i] = S[j] (old)
            this.state[j] = first;  // S[j] = S[i] (old)
        }
    }

    // Builds the 8-byte key from the bytes decoded from the given string
    public byte[] deriveKey(String source) {
        byte[] bytes = HexUtils.toBytes(source);
        return new byte[] {
            bytes[2],
            bytes[5],
            bytes[3],
            (byte)(bytes[0] & 0x0F),
            (byte)(bytes[3] & 0xF0),
            bytes[0],
            bytes[1],
            bytes[4]
        };
    }

    public byte[] decrypt(byte[] input) {
        byte[] output = new byte[input.length];
        this.processBytes(input, 0, output, 0, input.length);
        return output;
    }

    // Key scheduling directly from the given key bytes
    public void setKeyBytes(byte[] keyMaterial) {
        int j = 0;
        for (int i = 0; i < 256; ++i) {
            this.state[i] = (byte)i;
        }
        for (int i = 0; i < 256; ++i) {
            j = ((j + (this.state[i] & 0xFF)) + (keyMaterial[i % keyMaterial.length] & 0xFF)) & 0xFF;
            byte s = this.state[i];
            this.state[i] = this.state[j];
            this.state[j] = s;
        }
    }

    // Inline-ordered key: [base0, base5, extra0, extra0, base1, base2, base3, base4]
    public byte[] buildKeyA(byte[] base, byte[] extra) {
        return new byte[] { base[0], base[5], extra[0], extra[0], base[1], base[2], base[3], base[4] };
    }

    // Inline-ordered alt key: [base4, base3, base2, base1, extra1, extra1, base5, base0]
    public byte[] buildKeyB(byte[] base, byte[] extra) {
        return new byte[] { base[4], base[3], base[2], base[1], extra[1], extra[1], base[5], base[0] };
    }
}
