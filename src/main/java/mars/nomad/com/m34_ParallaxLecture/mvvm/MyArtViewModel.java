/*
 * Loads a lecture chapter's records from an intent, splits them into an intro, an outro and
 * content records, and reports the content records with a layout type. Intro and outro images are
 * preloaded in the background. It also builds a video from the cells: each cell's bitmap is saved
 * as a PNG, FFmpeg pairs it with the cell's audio into one MP4 segment, and a final FFmpeg concat
 * joins the segments into CAPTURE_PATH. getData must succeed before loadData, because loadData
 * reads the wrapper it stores. Video creation runs as a chain of asynchronous FFmpeg callbacks
 * that share and shrink the same lists, and ends with one CreateVideoCallback result.
 */
package mars.nomad.com.m34_ParallaxLecture.mvvm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mars.nomad.com.m0_imageloader.ErrorController.ILErrorController;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Value.CommonConstants;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Http.xml.record_;
import mars.nomad.com.m34_ParallaxLecture.View.LayoutCellMyArt;

/**
 * Holds the chosen lecture, the intro/outro records and bitmaps, the layout type and the current
 * recording path across calls from the screen.
 */
public class MyArtViewModel extends ViewModel {
    /**
     * Layout type loadData reports for any content count other than six, including counts below or
     * above three.
     */
    public static final int TYPE_3 = 3;
    /**
     * Layout type loadData reports only when there are exactly six content records.
     */
    public static final int TYPE_6 = 6;

    /**
     * On the FFmpeg paths, onStartLoading(true) is sent first and onStartLoading(false) is sent
     * just before onSuccess or onFailed.
     */
    public interface CreateVideoCallback {
        void onStartLoading(boolean show);

        void onSuccess(String url);

        void onFailed(String message);
    }

    /**
     * Set by loadData from the first and last records of the chapter.
     */
    private record_ mIntroRecord;
    private record_ mOutroRecord;
    /**
     * Filled asynchronously by the Glide listeners in loadData or by the setters, so they can be
     * null right after loadData returns.
     */
    private Bitmap mIntroBitmap;
    private Bitmap mOutroBitmap;

    private LectureWrapper mLectureWrapper = null;

    /**
     * Stays TYPE_6 until loadData runs.
     */
    private int mType = TYPE_6;

    /**
     * Joined directly to each record name with no separator added, so it must already end where
     * the name should begin.
     */
    private String mBaseUrl = "";

    /**
     * Set by createAndGetOutputPath and reset to null by clearRecordOutputPath.
     */
    private String mRecordedAudioPath = null;

    private AppCompatActivity mActivity = null;

    /**
     * Extension appended to every generated segment and final video name.
     */
    private String format = ".mp4";

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns true only when the "wrapper" extra is present and is a LectureWrapper; a cast
     * failure is caught, logged and returns false.
     */
    public boolean getData(Intent intent) {
        try {
            mLectureWrapper = (LectureWrapper) intent.getSerializableExtra("wrapper");

            if (mLectureWrapper != null) {
                return true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
        return false;
    }

    /**
     * With records [A, B, C, D, E], A becomes the intro, E the outro and B, C, D the content, so
     * the callback gets three records and TYPE_3. An exception anywhere, such as a null wrapper
     * from a failed getData, goes to callback.onFailed.
     */
    public void loadData(Context context, CommonCallback.DoubleObjectCallback<List<record_>, Integer> callback) {
        List<record_> recordList;

        try {
            recordList = mLectureWrapper.getTargetChapter().getRecords().getRecord();
            mBaseUrl = mLectureWrapper.getTargetChapter().getRecords().getUrl();

            List<record_> contentRecords = new ArrayList<>();

            // intro, outro, contents
            for (int i = 0; i < recordList.size(); i++) {
                // The first index is checked before the last, so a one-record list sets only the
                // intro in this call; an empty list assigns neither.
                if (i == 0) {
                    mIntroRecord = recordList.get(i);
                } else if (i == (recordList.size() -  1)) {
                    mOutroRecord = recordList.get(i);
                } else {
                    contentRecords.add(recordList.get(i));
                }
            }

            // For example, four content records give TYPE_3 and six give TYPE_6.
            if (contentRecords.size() == 6) {
                mType = TYPE_6;
            } else {
                mType = TYPE_3;
            }

            String introUrl = mBaseUrl + mIntroRecord.getName();
            ErrorController.showMessage("Intro : " + introUrl);

            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .dontTransform()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);

            // submit() starts the load in the background and returns at once, so the callback
            // below can run before either bitmap is set.
            Glide.with(context)
                    .asBitmap()
                    .load(introUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            ILErrorController.showError(e);

                            // Returning false lets Glide continue its normal failure handling
                            // after the error is logged.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                mIntroBitmap = resource;
                            } catch (Exception ex) {
                                ILErrorController.showError(ex);
                            }
                            // Returning true tells Glide the resource was handled here, so it is
                            // not passed on to the request's target.
                            return true;
                        }
                    }).submit();


            String outroUrl = mBaseUrl + mOutroRecord.getName();
            ErrorController.showMessage("Outro : " + outroUrl);

            Glide.with(context)
                    .asBitmap()
                    .load(outroUrl)
                    .apply(requestOptions)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            ILErrorController.showError(e);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                mOutroBitmap = resource;
                            } catch (Exception ex) {
                                ILErrorController.showError(ex);
                            }
                            return true;
                        }
                    }).submit();

            // contentRecords, 레이아웃 타입
            callback.onSuccess(contentRecords, mType);
        } catch (Exception ex) {
            ErrorController.showError(ex);

            callback.onFailed("레코드 정보가 없습니다.");
        }
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /* 비디오 생성
        1. 각 셀의 비트맵을 캐시 디렉토리에 PNG 로 저장
        2. 저장된 이미지 + 셀의 녹음 파일로 셀마다 mp4 생성
        3. 생성된 mp4들 하나로 합쳐 CAPTURE_PATH 에 저장
     */
    public void saveAsVideo(Context context, List<LayoutCellMyArt> dataList, CreateVideoCallback callback) {
        // Overwrites the shared BASE_DIR with this app's internal files directory before any path
        // is built.
        CommonConstants.BASE_DIR = context.getFilesDir().getAbsolutePath();

        Log.d("LEE", "CommonConstants.BASE_DIR::::::::" + CommonConstants.BASE_DIR);
        Log.d("LEE", "CommonConstants.CACHE_DIR::::::::" + CommonConstants.CACHE_DIR);

        try {
            callback.onStartLoading(true);

            List<File> cellFileList = new ArrayList<>();
            List<File> outputFileList = new ArrayList<>();
            List<String> cellAudioPathList = new ArrayList<>();

            // mkdir creates only the last directory level, so the parent of CACHE_DIR must already
            // exist.
            File cacheDir = new File(CommonConstants.CACHE_DIR);
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            }

            // 각각의 비트맵 저장
            for (LayoutCellMyArt data : dataList) {
                // Cells without a bitmap add neither an image nor an audio path, which keeps the
                // two lists index-aligned.
                if (data.getBitmap() != null) {
                    Log.d("LEE", "CommonConstants.CACHE_DIR::::::::" + CommonConstants.CACHE_DIR);

                    // Each cell gets its own folder named after its position, e.g. the third cell
                    // writes CACHE_DIR/2/image0.png; indexOf returns the first equal element's
                    // position.
                    File savedFile = SaveBitmapToFileCache(data.getBitmap(), CommonConstants.CACHE_DIR + "/" + dataList.indexOf(data), "image0.png");
                    cellFileList.add(savedFile);
                    cellAudioPathList.add(data.getRecordPath());

                    ErrorController.showMessage("Saved bitmap - " + savedFile.getAbsolutePath());
                }
            }

            // The lists handed over here are consumed by the chain that follows; the intro/outro
            // list starts empty.
            saveSinglePictureAndVideo(context, cellAudioPathList, outputFileList, cellFileList, new ArrayList<>(), callback);
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * 비디오 생성 프로시저
     * 1. 이미지 A 에 대응되는 음성 A와 합쳐서 하나의 동영상을 생성
     * (이미지가 남아 있는 동안 반복하여 각각의 동영상을 outputList 에 저장)
     * 2. 이미지가 모두 처리되면 이를 통합한다.
     *
     * @param audioPathList
     * @param outputList
     * @param imageList
     * @param introOutroList
     * @param callback
     */
    private void saveSinglePictureAndVideo(Context context, List<String> audioPathList, List<File> outputList, List<File> imageList, List<File> introOutroList, CreateVideoCallback callback) {
        // Recurses through FFmpeg callbacks: with two images, the first call takes image 0 and
        // audio 0 and starts FFmpeg. Its success appends that segment and calls again for image 1,
        // and the third call finds the list empty and moves to merging. Segments therefore land in
        // outputList in image order.
        try {
            System.currentTimeMillis();

            // A null or empty image list goes straight to merging; with no images at all,
            // outputList is empty when merging.
            if (imageList != null && imageList.size() > 0) {
                // Removing from the head of both lists keeps each image paired with the audio
                // recorded for the same cell; the audio list needs at least as many entries as the
                // image list.
                String pathIwav = audioPathList.get(0);
                audioPathList.remove(0);

                File pathIjpg = imageList.get(0);
                imageList.remove(0);

                // The millisecond timestamp keeps each segment's name distinct across the
                // sequential calls.
                String outputPathIM = CommonConstants.CACHE_DIR + "/INMUN_" + System.currentTimeMillis() + format;

                //ffmpeg -framerate 1 -i image.jpg -i 222.mp3 -r 14 -c:v libx264 -c:a copy -pix_fmt yuv420p -video_track_timescale 90000 out.mp4
                String[] command1 = new String[]{
                        "-framerate", "1", "-i",
                        pathIjpg.getAbsolutePath(), "-i", pathIwav, "-r", "14", "-c:v", "libx264",
                        "-c:a", "copy", "-pix_fmt", "yuv420p", "-video_track_timescale", "90000", outputPathIM
                };

                runFFMpegCommand(command1, new CommonCallback.SingleObjectCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        try {
                            ErrorController.showMessage("onSuccess i+m: " + outputPathIM);

                            outputList.add(new File(outputPathIM));
                            saveSinglePictureAndVideo(context, audioPathList, outputList, imageList, introOutroList, callback);
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        try {
                            callback.onStartLoading(false);
                            // A failed segment ends the chain: remaining images are not processed
                            // and no merge runs.
                            callback.onFailed("[" + 0 + "] " + "영상 생성 중 에러가 발생하였습니다.");
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }
                });
            } else {
                reEncodevideo(context, outputList, imageList, introOutroList, callback);
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Copies the segment file paths, in order, into a string list and passes it to concatVideo3;
     * imageList and introOutroList are not read here.
     */
    private void reEncodevideo(Context context, List<File> outputList, List<File> imageList, List<File> introOutroList, CreateVideoCallback callback) {
        try {
            int length = outputList.size();
            String[] videoArray = new String[length];

            for (int i = 0; i < outputList.size(); i++) {
                videoArray[i] = outputList.get(i).getAbsolutePath();
            }

            List<String> videoList = new ArrayList<>();
            for (String path : videoArray) {
                videoList.add(path);
            }

            concatVideo3(context, videoList, callback);
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Writes the segment paths to a concat list file and has FFmpeg join them by stream copy into
     * a new timestamped file under CAPTURE_PATH.
     */
    private void concatVideo3(Context context, List<String> videoList, CreateVideoCallback callback) {
        try {
            String[] videoArray = new String[videoList.size()];
            for (int i = 0; i < videoList.size(); i++) {
                ErrorController.showMessage(videoList.get(i));
                videoArray[i] = videoList.get(i);
            }

            File dir = new File(CommonConstants.CAPTURE_PATH);
            if (!dir.exists()) {
                // mkdirs creates any missing parent folders of CAPTURE_PATH as well.
                dir.mkdirs();
            }
            final String outputPath = CommonConstants.CAPTURE_PATH + "/INMUN_" + System.currentTimeMillis() + format;

            // -safe 0 lets the concat demuxer accept the absolute paths written to the list; -c
            // copy joins without re-encoding. If generateList fails, its "/" result is passed as
            // the input path unchanged.
            String[] command = new String[]{"-f", "concat", "-safe", "0", "-i", generateList(videoArray), "-c", "copy", outputPath};

            runFFMpegCommand(command, new CommonCallback.SingleObjectCallback<String>() {
                @Override
                public void onSuccess(String url) {
                    try {
                        // Asks the media scanner to index the finished file so it appears in media
                        // apps.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(outputPath));
                        mediaScanIntent.setData(contentUri);
                        context.sendBroadcast(mediaScanIntent);

                        callback.onStartLoading(false);
                        callback.onSuccess(outputPath);
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }
                }

                @Override
                public void onFailed(String error) {
                    try {
                        callback.onStartLoading(false);
                        callback.onFailed("영상 머지 중 에러가 발생하였습니다.");
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }
                }
            });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Builds each source with mp4parser and keeps only tracks whose handler is "soun" or "vide",
     * chosen by isAudio. It appends the kept tracks in source order into one track and writes the
     * result to targetPath. For example, two files with one video and one audio track each, and
     * isAudio false, give one video track made of both, and the audio is dropped. The callback
     * runs synchronously; only IOException is caught.
     */
    public static boolean mergeMediaFiles(boolean isAudio, String[] sourcePaths, String targetPath, CreateVideoCallback callback) {
        try {
            final String MEDIA_FORMAT = isAudio ? "soun" : "vide";
            List<Movie> mediaList = new ArrayList<>();

            for (String path : sourcePaths) {
                mediaList.add(MovieCreator.build(path));
            }

            List<Track> mediaTrackList = new LinkedList<>();
            for (Movie movie : mediaList) {
                for (Track track : movie.getTracks()) {
                    if (track.getHandler().equals(MEDIA_FORMAT)) {
                        mediaTrackList.add(track);
                    }
                }
            }

            Movie video = new Movie();
            // With no matching tracks, a movie with no tracks is built and written.
            if (!mediaTrackList.isEmpty()) {
                video.addTrack(new AppendTrack(mediaTrackList.toArray(new Track[mediaTrackList.size()])));
            }
            Container outputFile = new DefaultMp4Builder().build(video);

            // Mode "rw" creates the target file if it does not exist.
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(String.format(targetPath), "rw");
                 FileChannel fileChannel = randomAccessFile.getChannel()) {
                outputFile.writeContainer(fileChannel);
            }

            callback.onSuccess(targetPath);

            return true;
        } catch (IOException e) {
            ErrorController.showError(e);

            callback.onFailed("Merge Video Failure");

            return false;
        }
    }

    // FFmpeg 명령 비동기 실행, 반환 코드 0 이면 성공
    private void runFFMpegCommand(String[] command, CommonCallback.SingleObjectCallback<String> callback) {
        try {
            Config.enableLogCallback(new LogCallback() {
                @Override
                public void apply(LogMessage message) {
                    ErrorController.showMessage("[Log] " + message.getText());
                }
            });

            FFmpeg.executeAsync(command, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int returnCode) {
                    try {
                        if (returnCode == 0) {
                            callback.onSuccess("");
                        } else {
                            callback.onFailed("");
                        }
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }
                }
            });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    // ffmpeg concat 용 목록 파일 생성, 실패 시 "/" 반환
    private static String generateList(String[] videoPathList) {
        Writer writer = null;
        try {
            File output = new File(CommonConstants.CACHE_DIR, "ffmpeg-list" + System.currentTimeMillis() + ".txt");
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(output)));
            for (String source : videoPathList) {
                writer.write("file \'" + source + "\'\n");
                Log.e("FF", "Writing to list file: file \'" + source + "\'");
            }
            Log.e("FF", "Wrote list file to " + output.getAbsolutePath());
            return output.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs before the returned path reaches the caller, so the buffered
            // lines are flushed and the file is closed before FFmpeg reads it.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "/";
    }

    private void createInOutMovie(boolean isAudioType, List<File> cellFileList, File intro, File outro, Context context, List<String> cellAudioPathList, List<File> outputFileList, List<File> imageList, CreateVideoCallback callback) {
    }

    /**
     * Creates the folder (one level only) and writes the bitmap as PNG. Any existing file of that
     * name is truncated and overwritten. The quality value 100 does not affect PNG output because
     * PNG is lossless. Write errors are only logged, and the File is returned whether or not
     * writing succeeded.
     */
    private File SaveBitmapToFileCache(Bitmap bitmap, String strFilePath, String filename) {
        File fileCacheItem = new File(strFilePath, filename);
        File file = new File(strFilePath);

        if (!file.exists()) {
            file.mkdir();
        }

        OutputStream out = null;
        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ex) {
            ErrorController.showError(ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                ErrorController.showError(ex);
            }
        }

        return fileCacheItem;
    }

    /**
     * Record 관련
     */
    public boolean isRecording(List<LayoutCellMyArt> dataList) {
        // True as soon as any cell reports recording; an empty list gives false, and an exception
        // returns whatever was found before it.
        boolean isRecording = false;

        try {
            for (LayoutCellMyArt data : dataList) {
                if (data.isRecording()) {
                    isRecording = true;
                    break;
                }
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return isRecording;
    }

    /**
     * Only the folder is created here, not the file. The returned path, e.g.
     * CACHE_DIR/<millis>.mp3, is kept for getRecordedAudioPath until clearRecordOutputPath.
     */
    public String createAndGetOutputPath() {
        File dir = new File(CommonConstants.CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            mRecordedAudioPath = CommonConstants.CACHE_DIR + "/" + System.currentTimeMillis() + ".mp3";
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return mRecordedAudioPath;
    }

    public String getRecordedAudioPath() {
        return mRecordedAudioPath;
    }

    public void clearRecordOutputPath() {
        mRecordedAudioPath = null;
    }

    // 녹음 객체가 없는 셀은 건너뛰고, 끝나지 않은 녹음이 있으면 false
    public boolean isRecordingComplete(List<LayoutCellMyArt> dataList) {
        // An empty list counts as complete, and an exception before an unfinished recording is
        // found also leaves the result true.
        boolean isComplete = true;
        try {
            for (LayoutCellMyArt data : dataList) {
                if (data.getRecordObject() != null && !data.getRecordObject().isFinished()) {
                    isComplete = false;
                    break;
                }
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return isComplete;
    }

    public LectureWrapper getLectureWrapper() {
        return mLectureWrapper;
    }

    /**
     * The Glide listeners in loadData also assign these fields when they finish, so whichever
     * assignment runs last wins.
     */
    public void setIntroBitmap(Bitmap bitmap) {
        mIntroBitmap = bitmap;
    }

    public void setOutroBitmap(Bitmap bitmap) {
        mOutroBitmap = bitmap;
    }
}
