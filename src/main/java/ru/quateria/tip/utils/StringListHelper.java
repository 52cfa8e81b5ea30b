/*
 * Wraps text into lines that fit a width limit and turns '&'-prefixed codes into chat formatting.
 * The separators, markers and starting values it uses come from the strings table, which the
 * static block fills through three decoders before any public method can run.
 * convertListToLimitedWidth joins a list with convertListToString and hands the result to
 * getListLimitWidth, which first runs colorizeString and then splits the text and packs the pieces
 * by the value func_78256_a returns. The small int predicates stand in for the comparisons inside
 * these loops.
 */
package ru.quateria.tip.utils;

import cpw.mods.fml.client.FMLClientHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.EnumChatFormatting;

public class StringListHelper {
    /**
     * Thirteen entries, indexed 0 to 12, each read at fixed places; when decrypt or decryptDes
     * fails, its slot holds null.
     */
    private static String[] strings;

    // Decodes a Base64 string and XORs its characters with the key, repeating the key as needed
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are turned into UTF-8 text first, so the XOR works on chars rather than
        // on raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats by modulo: with a 3-char key, the fifth char (keyIndex 4) uses
            // keyChars[1].
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Decodes a Base64 string and decrypts it, keyed by a digest of the key
    private static String decrypt(String encoded, String key) {
        try {
            // Unlike decryptDes, the digest is not cut to 8 bytes; any exception prints its stack
            // trace and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] plain = cipher.doFinal(encrypted);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string and decrypts it with DES, keyed by the first 8 bytes of a digest of the key
    private static String decryptDes(String encoded, String key) {
        try {
            // The first 8 digest bytes are kept because a DES key is 8 bytes long; any failure
            // returns null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
            byte[] plain = cipher.doFinal(encrypted);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a raw list of Strings, one per output line. Pieces are never split, so a piece wider
     * than widthLimit becomes a line of its own.
     */
    public static ArrayList getListLimitWidth(String label, int widthLimit) {
        ArrayList labelList = new ArrayList();
        label = colorizeString(label);
        // split treats strings[2] as a regular expression, so its value is matched as a pattern,
        // not literally.
        String[] split = label.split(strings[2]);
        String str = strings[3];
        FontRenderer fontRenderer = FMLClientHandler.instance().getClient().field_71466_p;
        int index = 0;
        while (lessThan(index, split.length)) {
            String s = split[index];
            // A piece equal to strings[4] ends the current line: str is stored only if
            // func_78256_a gives it a positive value, then it restarts from strings[5].
            boolean matched = s.equals(strings[4]);
            if (isNonZero(matched ? 1 : 0)) {
                if (isPositive(fontRenderer.func_78256_a(str))) {
                    labelList.add(str);
                    "".length();
                }
                str = strings[5];
                "".length();
                if (-"   ".length() >= 0) {
                    return null;
                }
            } else {
                // Pieces equal to neither strings[6] nor strings[7] are packed greedily; the check
                // adds the two func_78256_a values but not that of the strings[8] appended after
                // the piece.
                if (isZero(s.equals(strings[6]) ? 1 : 0) && isZero(s.equals(strings[7]) ? 1 : 0)) {
                    // With widthLimit 100, str at 60 plus a piece at 30 gives 90, so the piece
                    // joins the line; str at 60 plus a piece at 50 gives 110, so str is stored and
                    // the piece starts the next line.
                    if (lessOrEqual(fontRenderer.func_78256_a(str) + fontRenderer.func_78256_a(s), widthLimit)) {
                        str = String.valueOf(new StringBuilder()
                                .append(str)
                                .append(s)
                                .append(strings[8]));
                        "".length();
                        if (((0x48 ^ 0x9) & ~(0xD8 ^ 0x99)) >= "  ".length()) {
                            return null;
                        }
                    } else {
                        // This branch stores str without the positive-value check that the other
                        // branches use.
                        labelList.add(str);
                        "".length();
                        str = String.valueOf(new StringBuilder().append(s).append(strings[9]));
                        "".length();
                        if (" ".length() != " ".length()) {
                            return null;
                        }
                    }
                } else {
                    // A piece equal to strings[6] or strings[7] flushes the pending line, inserts
                    // strings[10] as a line by itself, and restarts from strings[11].
                    if (isPositive(fontRenderer.func_78256_a(str))) {
                        labelList.add(str);
                        "".length();
                    }
                    labelList.add(strings[10]);
                    "".length();
                    str = strings[11];
                }
            }
            ++index;
            "".length();
            if ((0x9A ^ 0x9E) < 0) {
                return null;
            }
        }
        // Stores whatever is still pending after the last piece.
        if (isPositive(fontRenderer.func_78256_a(str))) {
            labelList.add(str);
            "".length();
        }
        return labelList;
    }

    public static ArrayList convertListToLimitedWidth(ArrayList lines, int width) {
        // Joins the lines into one string, then rewraps that string to the new width.
        return getListLimitWidth(convertListToString(new ArrayList(lines)), width);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Chars passed here widen to int, so colorizeString compares characters by their code values.
     */
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    // Replaces '&' followed by a formatting code with the matching chat formatting
    public static String colorizeString(String label) {
        String colorized = strings[12];
        // skipNext is 1 right after a formatting has been emitted, which makes the loop drop the
        // code character that followed '&'.
        int skipNext = 0;
        int length = label.length();
        for (int i = 0; lessThan(i, length); ++i) {
            final char current = label.charAt(i);
            if (isNonZero(skipNext)) {
                // the formatting code character after '&' was already handled
                skipNext = 0;
                "".length();
                if ("  ".length() < ((0x1a ^ 0x12) & ~(0xa8 ^ 0xa0))) {
                    return null;
                }
                continue;
            }
            // The second test stops a trailing '&' from reading past the end; such an '&' is
            // copied as a plain character.
            if (equal(current, '&') && notEqual(i, label.length() - 1)) {
                final char next = label.charAt(i + 1);
                int found = 0;
                // Constants are scanned in values() order, and the first whose func_96298_a()
                // equals next wins; if none matches, the '&' is copied as text and next is copied
                // on the following pass.
                final EnumChatFormatting[] values = EnumChatFormatting.values();
                final int count = values.length;
                int j = 0;
                while (lessThan(j, count)) {
                    final EnumChatFormatting formatting = values[j];
                    if (!equal(formatting.func_96298_a(), next)) {
                        ++j;
                        "".length();
                        if ("  ".length() != "   ".length()) {
                            continue;
                        } else {
                            return null;
                        }
                    } else {
                        // append(Object) adds the constant's toString() in place of the '&' pair.
                        colorized = String.valueOf(new StringBuilder().append(colorized).append(formatting));
                        skipNext = 1;
                        found = 1;
                        "".length();
                        if ((0x58 ^ 0x5C) <= "   ".length()) {
                            return null;
                        }
                        break;
                    }
                }
                if (isNonZero(found)) {
                    "".length();
                    if ((0xC4 ^ 0xC0) == 0x0) {
                        return null;
                    }
                    continue;
                }
            }
            // Reached for ordinary characters and for an '&' that matched no constant.
            colorized = String.valueOf(new StringBuilder().append(colorized).append(current));
            "".length();
            if ("  ".length() < 0) {
                return null;
            }
        }
        return colorized;
    }

    public static String convertListToString(ArrayList lines) {
        // Each trimmed item is preceded by strings[1], and the whole result is trimmed again; a
        // non-String element throws ClassCastException, and a null element fails at trim.
        String label = strings[0];
        for (Object item : lines) {
            String l = (String) item;
            label = String.valueOf(new StringBuilder()
                    .append(label)
                    .append(strings[1])
                    .append(l.trim()));
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return label.trim();
    }

    /**
     * Called only from the static block, so the table is filled once for the life of the class.
     */
    private static void initStrings() {
        strings = new String[13];
        strings[0] = xorDecode("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
        strings[3] = decrypt("", "");
        strings[4] = xorDecode("", "");
        strings[5] = xorDecode("", "");
        strings[6] = xorDecode("", "");
        strings[7] = xorDecode("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptDes("", "");
        strings[10] = xorDecode("", "");
        strings[11] = decrypt("", "");
        strings[12] = xorDecode("", "");
    }

    static {
        initStrings();
    }
}
