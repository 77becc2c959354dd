// Stand-in for the app's backend: its file side. Uploads (PUT /oss/<category>/<name>) are stored in
// a temp folder and served back at the same URL; where the real server renders or synthesises media
// (speech, pictures, videos), this one makes small plain files with ffmpeg, their colour, tone and
// length taken from the request, and serves them under /files/. /media/<name> serves the pictures,
// clips, tracks and fonts the catalogues name, made on first request.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

final class Media {

    /** Seconds of speech per character of text. */
    static final double SECONDS_PER_CHAR = 0.25;

    private final BackendServer server;
    private final Path root;
    private final AtomicLong seq = new AtomicLong();
    /** The text spoken in a speech or video file made here, by URL: what a transcription gives back. */
    final Map<String, String> narration = new ConcurrentHashMap<>();

    Media(BackendServer server) throws IOException {
        this.server = server;
        this.root = Files.createTempDirectory("twd-backend");
    }

    void close() {
        try (Stream<Path> walk = Files.walk(root)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            // temp files only
        }
    }

    void serve(HttpExchange ex, String path) throws IOException {
        File file = root.resolve(path.substring(1)).normalize().toFile();
        if (!file.toPath().startsWith(root)) {
            BackendServer.send(ex, 403, "text/plain", new byte[0]);
            return;
        }
        String method = ex.getRequestMethod();
        if (("PUT".equals(method) || "POST".equals(method)) && path.startsWith("/oss/")) {
            file.getParentFile().mkdirs();
            try (InputStream in = ex.getRequestBody()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            BackendServer.send(ex, 200, "application/json", BackendServer.GSON.toJson(
                    BackendServer.ok("url", server.baseUrl() + path)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/media/") && !file.exists()) {
            makeCatalogFile(file);
        }
        if (!file.isFile()) {
            BackendServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        BackendServer.send(ex, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "srt": case "txt": return "text/plain; charset=utf-8";
            case "ttf": return "font/ttf";
            default: return "application/octet-stream";
        }
    }

    /**
     * A file named in the catalogues: made from its own name, so each looks and sounds its own.
     * It is made under a temporary name and moved in place, so a reader never sees half a file.
     */
    private synchronized void makeCatalogFile(File file) throws IOException {
        if (file.exists()) {
            return;
        }
        String name = file.getName();
        String seed = name.substring(0, Math.max(0, name.lastIndexOf('.')));
        file.getParentFile().mkdirs();
        File tmp = new File(file.getParentFile(), "tmp_" + seq.incrementAndGet() + "_" + name);
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            ffmpeg("-f", "lavfi", "-i", "color=c=" + color(seed) + ":s=320x180", "-frames:v", "1", tmp.getPath());
        } else if (name.endsWith(".mp4")) {
            ffmpeg("-f", "lavfi", "-i", "color=c=" + color(seed) + ":s=320x180:r=10:d=2", "-f", "lavfi",
                    "-i", "sine=frequency=" + tone(seed) + ":duration=2", "-pix_fmt", "yuv420p", "-shortest", tmp.getPath());
        } else if (name.endsWith(".mp3")) {
            ffmpeg("-f", "lavfi", "-i", "sine=frequency=" + tone(seed) + ":duration=2", tmp.getPath());
        } else if (name.endsWith(".ttf")) {
            copyMachineFont(tmp);
        }
        if (tmp.isFile()) {
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
        }
    }

    /** Fonts can't be drawn: a catalogue font is a copy of one the machine has (fontconfig's sans). */
    private static void copyMachineFont(File target) {
        try {
            Process p = new ProcessBuilder("fc-match", "-f", "%{file}", "sans").start();
            String path = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (p.waitFor(10, TimeUnit.SECONDS) && !path.isEmpty()) {
                Files.copy(new File(path).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            BackendServer.LOG.warning("no font to serve: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- files made for a request ----

    private File newFile(String prefix, String ext) {
        File dir = root.resolve("files").toFile();
        dir.mkdirs();
        return new File(dir, prefix + "_" + seq.incrementAndGet() + "." + ext);
    }

    String url(File file) {
        return server.baseUrl() + "/" + root.relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }

    /** The local file behind a URL this server serves (an upload or a file it made), or null. */
    File local(String url) {
        String base = server.baseUrl() + "/";
        if (url == null || !url.startsWith(base)) {
            return null;
        }
        File file = root.resolve(url.substring(base.length()).split("\\?")[0]).normalize().toFile();
        return file.toPath().startsWith(root) && file.isFile() ? file : null;
    }

    /** A picture w×h in a colour taken from the seed text (a prompt, a sentence, a style). */
    String image(String seed, int w, int h) {
        return image(seed, w, h, "null");
    }

    /** The same, drawn over with an ffmpeg filter (a subtitle bar for a preview). */
    String image(String seed, int w, int h, String filter) {
        File out = newFile("img", "png");
        ffmpeg("-f", "lavfi", "-i", "color=c=" + color(seed) + ":s=" + even(w) + "x" + even(h), "-vf", filter, "-frames:v", "1", out.getPath());
        return url(out);
    }

    /** Speech for a text: a tone of the voice's pitch, as long as the text takes to read. */
    String speech(String text, String voice) {
        File out = newFile("tts", "mp3");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=" + tone(voice) + ":duration=" + seconds(text), out.getPath());
        String url = url(out);
        narration.put(url, text);
        return url;
    }

    /** A video of the text's reading length (at most 60 s) with its speech, w×h, coloured by the seed. */
    String video(String text, String seed, int w, int h) {
        File out = newFile("video", "mp4");
        double d = Math.min(60, Math.max(1, seconds(text)));
        ffmpeg("-f", "lavfi", "-i", "color=c=" + color(seed) + ":s=" + even(w) + "x" + even(h) + ":r=10:d=" + d,
                "-f", "lavfi", "-i", "sine=frequency=" + tone(seed) + ":duration=" + d, "-pix_fmt", "yuv420p", "-shortest", out.getPath());
        String url = url(out);
        narration.put(url, text);
        return url;
    }

    /** Subtitles for a text, one cue per sentence, timed like speech(). */
    String subtitles(String text) {
        File out = newFile("srt", "srt");
        StringBuilder sb = new StringBuilder();
        double t = 0;
        int n = 0;
        for (String s : Writer.sentences(text)) {
            double d = seconds(s);
            sb.append(++n).append('\n').append(srtTime(t)).append(" --> ").append(srtTime(t + d)).append('\n').append(s).append("\n\n");
            t += d;
        }
        try {
            Files.write(out.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return url(out);
    }

    /**
     * A file made from an uploaded or served one with an ffmpeg video filter (a style, a removed
     * region); when the input isn't on this server, a plain picture or clip coloured by the seed.
     */
    String derive(String inputUrl, String ext, String filter, String seed) {
        File in = local(inputUrl);
        File out = newFile("out", ext);
        boolean made = false;
        if (in != null) {
            List<String> args = new ArrayList<>(Arrays.asList("-i", in.getPath(), "-vf", filter));
            if ("png".equals(ext) || "jpg".equals(ext)) {
                args.addAll(Arrays.asList("-frames:v", "1"));
            } else {
                args.addAll(Arrays.asList("-pix_fmt", "yuv420p"));
            }
            args.add(out.getPath());
            made = ffmpeg(args.toArray(new String[0]));
        }
        if (!made) {
            return "mp4".equals(ext) ? video(narration.getOrDefault(inputUrl, seed), seed, 320, 180) : image(seed, 320, 320);
        }
        String url = url(out);
        if (narration.containsKey(inputUrl)) {
            narration.put(url, narration.get(inputUrl));
        }
        return url;
    }

    /** The speech of a served video or audio file, as a new mp3 (a tone when it has no sound). */
    String audioOf(String inputUrl, String seed) {
        File in = local(inputUrl);
        File out = newFile("audio", "mp3");
        if (in == null || !ffmpeg("-i", in.getPath(), "-vn", out.getPath())) {
            ffmpeg("-f", "lavfi", "-i", "sine=frequency=" + tone(seed) + ":duration=2", out.getPath());
        }
        String url = url(out);
        narration.put(url, narration.getOrDefault(inputUrl, ""));
        return url;
    }

    /** A media file's length in seconds (ffprobe), 0 when unknown. */
    static double duration(File file) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", file.getPath()).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor(30, TimeUnit.SECONDS);
            return Double.parseDouble(out);
        } catch (IOException | NumberFormatException e) {
            return 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    static double seconds(String text) {
        return Math.max(1, Math.round(text.length() * SECONDS_PER_CHAR * 10) / 10.0);
    }

    static String color(String seed) {
        return String.format("0x%06x", (seed == null ? 0 : seed.hashCode()) & 0xffffff);
    }

    static int tone(String seed) {
        return 220 + Math.floorMod(seed == null ? 0 : seed.hashCode(), 440);
    }

    private static int even(int v) {
        return Math.max(2, v - v % 2);
    }

    private static String srtTime(double t) {
        long ms = Math.round(t * 1000);
        return String.format("%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    static boolean ffmpeg(String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = p.waitFor(120, TimeUnit.SECONDS) && p.exitValue() == 0;
            if (!ok) {
                BackendServer.LOG.warning("ffmpeg " + String.join(" ", args) + ": " + log);
            }
            return ok;
        } catch (IOException e) {
            BackendServer.LOG.warning("ffmpeg not run: " + e);
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
