package com.bl.twd.network.bean;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bl.twd.utils.CommonConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A video work: the task the server created (field, key, status, …) plus the local settings it is
 * composed with, stored by DBManager and run by VideoWorkManager.
 * Status: "1" generating on the server, "2" download images, "3"/"4" download speech, "5" compose,
 * "8" failed, "9" done.
 * Every intermediate and result file lives in the work's own folder under
 * CommonConfig.getWorksCachePath(), named by workID.
 */
public class DBWorkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Local id, given by DBManager when the work is inserted. */
    public int workID;
    /** Server task id pair that the poll (1028) sends back. */
    public String field;
    public String key;
    public String status;
    /** 1 picture film, 2 video, 3 emoji, 4 chat, 5 scrolling, 6 extract, 7 montage. */
    public int type;
    public String title;
    public String txt;
    public String userId;
    public long timeStamp = System.currentTimeMillis();
    public String error;

    public String anchorId;
    public String anchorName;
    public String anchorSpeed;
    public String anchorVolume;

    public String bgmPath;
    public String bgmVolume;
    /** JSON of the chosen VideoBackdropBean. */
    public String bgmTemplate;

    public float videoRatio;
    public String resolution;
    public int frameRate = 25;
    public String videoSubtitle;
    public String videoSubtitleColor;
    public String videoSubtitlePosition;
    public String videoSubtitleSize;

    /** Comma-separated image URLs or local paths. */
    public String imagesUrl;
    public String videoLocal;
    public String mp3Url;
    public String srtUrl;

    public String imageSavePath;
    public String ttsSavePath;
    public String mp4CachePath;
    public String mp4ExportPath;

    public String getTitle() {
        return title == null || title.isEmpty() ? txt : title;
    }

    public boolean isError() {
        return "8".equals(status);
    }

    /**
     * True while the work is still in progress, that is neither failed nor done.
     */
    public boolean isNotGenerating() {
        return !"8".equals(status) && !"9".equals(status);
    }

    public boolean is1280_720() {
        return "1280x720".equals(resolution);
    }

    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        if (imagesUrl != null && !imagesUrl.isEmpty()) {
            images.addAll(Arrays.asList(imagesUrl.split(",")));
        }
        return images;
    }

    public void setImages(List<String> images) {
        imagesUrl = images == null ? null : String.join(",", images);
    }

    public int getImageCount() {
        return getImages().size();
    }

    public String getWorksCacheDirPath() {
        return dir(CommonConfig.getWorksCachePath() + workID + File.separator);
    }

    /** Downloaded images, saved as "<index>.<extension>"; kept apart from the composed cache, which an edit empties. */
    public String getSaveImagePath() {
        return dir(CommonConfig.getImagePath() + workID + File.separator);
    }

    /** The downloaded images in their order. */
    public List<String> getSaveImagePathAsList() {
        List<String> list = new ArrayList<>();
        File[] files = new File(getSaveImagePath()).listFiles();
        if (files == null) {
            return list;
        }
        List<File> numbered = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && baseName(file).matches("\\d+")) {
                numbered.add(file);
            }
        }
        numbered.sort((a, b) -> Integer.compare(Integer.parseInt(baseName(a)), Integer.parseInt(baseName(b))));
        for (File file : numbered) {
            list.add(file.getAbsolutePath());
        }
        return list;
    }

    /** Work folder for the frames cut from the images (the frames go to its "img/"). */
    public String getSaveImageTempPath() {
        return dir(getWorksCacheDirPath() + "temp" + File.separator);
    }

    /** Clips made from the single images and gifs of an emoji work. */
    public String getSaveVideoPath() {
        return dir(getWorksCacheDirPath() + "video" + File.separator);
    }

    public String getSaveTtsPath() {
        return dir(CommonConfig.getCacheTempTtsPath() + workID + File.separator);
    }

    public String getSaveTtsMp3Path() {
        return getSaveTtsPath() + "tts.mp3";
    }

    public String getSaveTtsSrtPath() {
        return getSaveTtsPath() + "tts.srt";
    }

    /** The speech repeated with its pauses, before the music is mixed in. */
    public String getSaveTtsMp3CombineStrPath() {
        return getSaveTtsPath() + "tts_combine.mp3";
    }

    /** Speech mixed with the background music. */
    public String getMixPath() {
        return getSaveTtsPath() + "mix.mp3";
    }

    /** Silent video made from the frames. */
    public String getWorksCacheTransferPath() {
        return getWorksCacheDirPath() + "transfer.mp4";
    }

    public String getWorksCacheConcat() {
        return getWorksCacheDirPath() + "concat.mp4";
    }

    public String getWorksCacheTTS() {
        return getWorksCacheDirPath() + "tts.mp4";
    }

    public String getZoomAndBlackBoxVideoMp4Path() {
        return getWorksCacheDirPath() + "zoom.mp4";
    }

    /** The composed video, before subtitles and backdrop. */
    public String getWorksCacheMp4Path() {
        return getWorksCacheDirPath() + "work.mp4";
    }

    public String getWorksCacheSrtMp4Path() {
        return getWorksCacheDirPath() + "work_srt.mp4";
    }

    public String getWorksCacheVideoBackdropMp4Path() {
        return getWorksCacheDirPath() + "work_backdrop.mp4";
    }

    /**
     * The video of the work. While it is composed this is the composed video; once it is done, the
     * last step that produced a file (backdrop, then subtitles) gives the result.
     */
    public String getWorksCachePath() {
        if ("9".equals(status)) {
            for (String path : new String[]{getWorksCacheVideoBackdropMp4Path(), getWorksCacheSrtMp4Path()}) {
                File file = new File(path);
                if (file.exists() && file.length() > 0) {
                    return path;
                }
            }
        }
        return getWorksCacheMp4Path();
    }

    /** Where the finished video is exported to. */
    public String getWorksPath() {
        return CommonConfig.getWorksPath() + "work" + workID + "_" + timeStamp + ".mp4";
    }

    public String getCoverUrl() {
        return CommonConfig.getWorksCachePath() + workID + "_cover.jpg";
    }

    /**
     * Saves the first frame of the finished video as the cover, and gives its path.
     */
    public String getCoverUrlAndSave() {
        String coverPath = getCoverUrl();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getWorksCachePath());
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                try (FileOutputStream out = new FileOutputStream(coverPath)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return coverPath;
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
