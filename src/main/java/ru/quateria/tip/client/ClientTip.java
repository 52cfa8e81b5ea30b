/*
 * Shows tip popups in the client's corner and records which tips the player has already seen, so
 * that each tip ID is queued at most once while its ID is saved. createNotification checks
 * seenTips, queues the tip in clientTipsList, appends the ID to the seen-tip file and rebuilds
 * seenTips from that file. onUpdate animates a queued tip by stepping posY and alpha. doRender
 * draws the popup, playing a sound on its first frame. The static initialiser must fill the
 * integer table before the string table and the file name, because both are read through indices
 * from it.
 */
package ru.quateria.tip.client;

import cpw.mods.fml.client.FMLClientHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.tip.utils.GuiUtils;
import ru.quateria.tip.utils.StringListHelper;

public class ClientTip {

    /**
     * Body text, wrapped to the popup width in doRender.
     */
    public String message;
    /**
     * Starts at -35 and rises by motionY per onUpdate call until clamped at 0. At 1.75 per call,
     * that takes 20 calls.
     */
    private double posY = -35;

    /**
     * Decoded string table, read only through indices taken from c.
     */
    private static String[] s;
    /**
     * Integer table. Entries 0 to 3 hold 0 to 3; the rest serve as sizes, offsets and indices.
     */
    private static int[] c;
    /**
     * Shared queue that both createNotification overloads append to.
     */
    public static ArrayList<ClientTip> clientTipsList = new ArrayList<>();
    public static String tipFileName;
    public String tipID;
    /**
     * Opacity handed to the background draws; it grows by 0.035 per onUpdate step, reaching about
     * 0.7 after the 20 steps.
     */
    private float alpha = 0F;
    private double motionY = 1.75;
    public ResourceLocation tipImage;
    public String title;
    public static ClientTip currentClientTip = null;
    /**
     * In-memory copy of the non-blank lines in the seen-tip file; reloadTips rebuilds it and
     * hasSeenTip reads it.
     */
    public static ArrayList<String> seenTips = new ArrayList<>();
    /**
     * This initialiser reads c, so instances rely on the static block having run; c[0] is 0, so
     * this starts false.
     */
    private boolean playedSound = c[0] != 0;

    /**
     * Takes the title and message as given, with no translation; a null tipImage selects the
     * image-less layout in doRender.
     */
    public ClientTip(String tipID, String title, String msg, ResourceLocation tipImage) {
        this.tipID = tipID;
        this.title = title;
        this.message = msg;
        this.tipImage = tipImage;
    }

    public ClientTip setMessage(String msg) {
        this.message = msg;
        return this;
    }

    /**
     * Opens the file in append mode, so earlier IDs are kept; an IOException reaches the caller
     * before reloadTips runs.
     */
    public static void saveTip(String tipID) throws IOException {
        File file = new File(tipFileName);
        FileWriter fstream = new FileWriter(file, true);
        BufferedWriter out = new BufferedWriter(fstream);
        out.write(s[c[5]] + tipID);

        out.close();
        fstream.close();
        reloadTips();
    }

    /**
     * Creates the file when it is missing, so the read below does not fail on first use.
     */
    public static void reloadTips() {
        File file = new File(tipFileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fstream = new FileInputStream(tipFileName);
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            // Cleared before reading, so repeated reloads do not stack copies of the same IDs.
            seenTips.clear();
            String strLine;
            while (null != (strLine = br.readLine())) {
                strLine = strLine.trim();
                // c[0] is 0, so only lines that are non-empty after trimming are kept.
                if (c[0] != strLine.length()) {
                    seenTips.add(strLine);
                }
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void createNotification(String tipID, String imageName) {
        // A failed save is only printed, so the tip is still queued but stays unrecorded and can
        // be queued again by a later call.
        if (!hasSeenTip(tipID)) {
            ClientTip tip = new ClientTip(tipID, imageName);
            clientTipsList.add(tip);
            try {
                saveTip(tipID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            reloadTips();
        }
    }

    public static void createNotification(ClientTip tip) {
        if (!hasSeenTip(tip.tipID)) {
            clientTipsList.add(tip);
            try {
                saveTip(tip.tipID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            reloadTips();
        }
    }

    public static boolean hasSeenTip(String tipID) {
        return seenTips.contains(tipID);
    }

    /**
     * Uses tipID as the translation key for the title and tipID plus a suffix for the message. The
     * image path is built from a prefix, imageName and a suffix.
     */
    public ClientTip(String tipID, String imageName) {
        this.tipID = tipID;
        this.title = I18n.func_135052_a(tipID, new Object[c[0]]);
        this.message = I18n.func_135052_a(tipID + s[c[0]], new Object[c[0]]);
        this.tipImage = new ResourceLocation(s[c[1]], s[c[2]] + imageName + s[c[3]]);
    }

    /**
     * Like the constructor above, but uses a different message-key suffix and takes the image
     * directly.
     */
    public ClientTip(String tipID, ResourceLocation tipImage) {
        this.tipID = tipID;
        this.title = I18n.func_135052_a(tipID, new Object[c[0]]);
        this.message = I18n.func_135052_a(tipID + s[c[4]], new Object[c[0]]);
        this.tipImage = tipImage;
    }

    public void onUpdate() {
        // This compare returns -1 while posY is below 0, so movement and fading stop once posY
        // reaches 0.
        if (compareDoublesOrdered(posY, 0) < c[0]) {
            posY += motionY;
            alpha += 0.035;
        }
        // Clamps any overshoot past 0 from the last step.
        if (compareDoubles(posY, 0) > c[0]) {
            posY = 0;
        }
    }

    public void doRender(Minecraft mc) {
        if (!playedSound) {
            // c[1] is 1, so the sound plays on the first render only.
            playedSound = c[1] != 0;
            FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(s[c[6]], s[c[7]]), 1.0F));
        }
        ScaledResolution scaledresolution = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int windowMargin = c[8];
        int notificationWidth = c[9];
        int notificationHeight = c[10];

        int windowPosY = windowMargin;
        // Aligns the popup to the right edge of the scaled screen, one margin in from it.
        int windowPosX = scaledresolution.func_78326_a() - notificationWidth - windowPosY;

        // Text is drawn at half scale, so the wrap width is double the box width minus padding.
        // Each wrapped line then adds c[5] to the window height.
        int maxWidth = notificationWidth * c[2] - c[11];
        ArrayList<String> lines = StringListHelper.getListLimitWidth(message, maxWidth);

        int windowHeight = notificationHeight + lines.size() * c[5];

        int messagePosX = windowPosX + c[3];
        int imagePosY = windowPosY + c[12];
        int imageWidth = notificationWidth - c[6];
        int imageHeight = c[13];
        GuiUtils.drawRectWithShadow(windowPosX, windowPosY, notificationWidth, windowHeight + c[5], s[c[8]], alpha);
        if (null != tipImage) {
            // Frame one unit larger than the image on every side: one unit up and left, with two
            // units added to each size.
            GuiUtils.drawRectWithShadow(messagePosX - c[1], imagePosY - c[1], imageWidth + c[2], imageHeight + c[2], s[c[14]], alpha);
        }
        // The title is centred at half scale; c[15] is 0xFFFFFF.
        GuiUtils.renderCenteredTextScaled(s[c[11]] + "" + EnumChatFormatting.BOLD + title, windowPosX + notificationWidth / c[2], windowPosY + c[4], 0.5F, c[15]);

        if (null != tipImage) {
            GuiUtils.drawImage(messagePosX, imagePosY, tipImage, imageWidth, imageHeight);
        }

        // With an image, text starts at the c[16] offset below the top. Without one, it starts
        // where the image would be.
        if (null != tipImage) {
            for (int l = c[0]; l < lines.size(); ++l) {
                String line = lines.get(l);
                GuiUtils.renderTextScaled(EnumChatFormatting.WHITE + "" + line, windowPosX + c[3], windowPosY + c[16] + l * c[5],

                        0.5F);
            }
        } else {
            for (int l = c[0]; l < lines.size(); ++l) {
                String line = lines.get(l);
                GuiUtils.renderTextScaled(EnumChatFormatting.WHITE + "" + line, windowPosX + c[3], imagePosY + l * c[5],

                        0.5F);
            }
        }

        // Footer at the window's bottom edge, showing the closeTip key's display name inside a
        // translated string.
        GuiUtils.renderCenteredTextScaled(s[c[17]] + EnumChatFormatting.AQUA + "" + EnumChatFormatting.BOLD + I18n.func_135052_a(s[c[12]], GameSettings.func_74298_c(ClientProxy.closeTip.func_151463_i())), windowPosX + notificationWidth / c[2], windowPosY + windowHeight, 0.5F, c[15]);
        // Resets the GL colour so drawing after this is not tinted by the popup's alpha.
        GL11.glColor4f(1, 1, 1, 1);
    }

    private static void initIntConstants() {
        c = new int[21];
        c[0] = 0;
        c[1] = 1;
        c[2] = 2;
        c[3] = 3;
        c[4] = 94 + 134 - 133 + 87 ^ 54 + 89 - 101 + 136;
        c[5] = 21 ^ 16;
        c[6] = 167 ^ 161;
        c[7] = 153 + 42 - 46 + 9 ^ 9 + 138 - 30 + 36;
        c[8] = 108 ^ 41 ^ (69 ^ 8);
        c[9] = 124 ^ 24;
        c[10] = 222 ^ 133 ^ 216 ^ 193;
        c[11] = 53 ^ 57 ^ 88 ^ 94;
        c[12] = 60 ^ 66 ^ 37 ^ 87;
        c[13] = 242 ^ 192;
        c[14] = 57 ^ 48;
        c[15] = -1 & 0xFFFFFF;
        c[16] = 90 ^ 2 ^ 138 ^ 147;
        c[17] = 68 + 138 - 111 + 88 ^ 24 + 96 - 10 + 78;
        c[18] = 8 ^ 5;
        c[19] = 78 + 23 - 50 + 87 ^ 87 + 14 - 84 + 115;
        c[20] = 28 ^ 51 ^ 149 ^ 181;
    }

    /**
     * Returns -1, 0 or 1 using < and ==, so a NaN first argument gives 1.
     */
    private static int compareDoublesOrdered(double one, double two) {
        return one < two ? -c[1] : one == two ? c[0] : c[1];
    }

    /**
     * Same ordering built with >, so a NaN first argument gives -1.
     */
    private static int compareDoubles(double one, double two) {
        return one > two ? c[1] : one == two ? c[0] : -c[1];
    }

    private static String decryptDes(String str, String key) {
        try {
            // The key is a digest of key's UTF-8 bytes, cut or zero-padded to c[8] bytes by
            // Arrays.copyOf; mode c[2] is 2, which is Cipher.DECRYPT_MODE.
            SecretKeySpec secretKeyFactory = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), c[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(c[2], secretKeyFactory);
            // Input is Base64 text; any failure is printed and yields null instead of a string.
            str = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return str;
    }

    private static String decryptCipher(String str, String key) {
        try {
            // Unlike decryptDes, the whole digest becomes the key.
            SecretKeySpec secretKeyFactory = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(c[2], secretKeyFactory);
            str = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return str;
    }

    private static String xorDecode(String str, String key) {
        // Base64-decodes first, then XORs each char with the key's chars, cycling through the key.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] key_c = key.toCharArray();
        int i = c[0];
        for (char s : str.toCharArray()) {
            sb.append((char) (s ^ key_c[i++ % key_c.length]));
        }
        return String.valueOf(sb);
    }

    private static void initStringConstants() {
        // Slots that are not assigned below stay null.
        s = new String[c[20]];
        s[c[0]] = decryptDes("", "");
        s[c[1]] = decryptCipher("", "");
        s[c[2]] = xorDecode("", "");
        s[c[3]] = decryptCipher("", "");
        s[c[4]] = xorDecode("", "");
        s[c[5]] = decryptDes("", "");
        s[c[6]] = xorDecode("", "");
        s[c[7]] = decryptDes("", "");
        s[c[8]] = decryptCipher("", "");
        s[c[14]] = decryptDes("", "");
        s[c[11]] = decryptDes("", "");
        s[c[17]] = decryptCipher("", "");
        s[c[12]] = decryptCipher("", "");
        s[c[18]] = decryptCipher("", "");
        s[c[19]] = decryptCipher("", "");
    }

    static {
        // Runs first because initStringConstants and the decrypt helpers index through c.
        initIntConstants();
        initStringConstants();
        // The file name depends on the decoded string table, so it is built after it.
        tipFileName = s[c[18]] + FMLClientHandler.instance().getClient().func_110432_I().func_148255_b() + s[c[19]];
    }
}
