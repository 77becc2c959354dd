// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKitConfig (not served): the font folders
// that ffmpeg's text and subtitle filters search, given to the local ffmpeg as a fontconfig file.
package com.arthenica.ffmpegkit;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class FFmpegKitConfig {
    private static volatile String fontConfigFile;

    /**
     * Writes a fontconfig file with the given folders (and the machine's own fonts) and the given
     * font name mapping into the app's cache folder; every later ffmpeg run reads it.
     */
    public static void setFontDirectoryList(Context context, List<String> fontDirectoryList, Map<String, String> fontNameMapping) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE fontconfig SYSTEM \"fonts.dtd\">\n<fontconfig>\n");
        xml.append("  <include ignore_missing=\"yes\">/etc/fonts/fonts.conf</include>\n");
        for (String dir : fontDirectoryList) {
            xml.append("  <dir>").append(escape(dir)).append("</dir>\n");
        }
        for (Map.Entry<String, String> entry : fontNameMapping.entrySet()) {
            xml.append("  <match target=\"pattern\"><test qual=\"any\" name=\"family\"><string>").append(escape(entry.getKey()))
                    .append("</string></test><edit name=\"family\" mode=\"assign\" binding=\"same\"><string>")
                    .append(escape(entry.getValue())).append("</string></edit></match>\n");
        }
        xml.append("</fontconfig>\n");
        File file = new File(context.getCacheDir(), "fontconfig/fonts.conf");
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(xml.toString());
            fontConfigFile = file.getAbsolutePath();
        } catch (IOException e) {
            android.util.Log.w("ffmpeg-kit", "font directory list not written", e);
        }
    }

    static void applyFontConfig(Map<String, String> environment) {
        if (fontConfigFile != null) {
            environment.put("FONTCONFIG_FILE", fontConfigFile);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
