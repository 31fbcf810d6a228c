/*
 * Lets the user pick a photo or a video from the camera or the gallery, then turns the returned
 * activity result into an AlbumDataModel for a callback. The show methods open a two-entry dialog
 * and launch the chosen screen. Before launching a camera they store the capture file in the
 * fields as a file Uri, as a File and as a content Uri. onActivityResult reads those fields later,
 * so the result must be passed to the same presenter instance that launched the request. Photo
 * results arrive under REQUEST_CAM or REQUEST_GAL, and both video sources share the literal code
 * 9092, where the file size is checked against the member's limit.
 */
package mars.nomad.com.m30_parallaxcommon.mvvm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.m0_file.Util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManagerCommon;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ImageSelectionPresenter {
    /**
     * onActivityResult matches these two codes for photos; the video flows use the literal 9092
     * instead, so a host must forward that code to this presenter as well.
     */
    public static final int REQUEST_CAM = 13108, REQUEST_GAL = 13109;
    /**
     * File Uri of the latest capture file. onActivityResult resolves it to a path for photo
     * capture, and for video when the returned Uri is missing or is pictureUri.
     */
    private Uri imageCaptureUri;
    /**
     * The same capture file as a plain File; its path is used for photo capture only when
     * imageCaptureUri is null.
     */
    private File fileForNote2;
    /**
     * Content Uri handed to the camera as EXTRA_OUTPUT; the video result compares the returned Uri
     * with it to recognise its own capture.
     */
    private Uri pictureUri;
    private String pictureFullPath;

    /**
     * Either the camera result or the gallery result comes back to the host's onActivityResult,
     * under REQUEST_CAM or REQUEST_GAL. The fragment is used when given so the result reaches the
     * fragment; otherwise the activity is used.
     */
    public void showSelectionDialog(Context context, Activity activity, Fragment fragment) {
        try {
            List<String> menu = new ArrayList<>();
            menu.add("카메라");
            menu.add("갤러리");
            new CommonGenericDialog<>(context, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                    holder.textViewReport.setText(item);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String in) {
                    // Only a case-insensitive match of the first label starts the camera; any
                    // other item opens the gallery.
                    if (in.equalsIgnoreCase(menu.get(0))) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            // Replaces the process-wide VM policy with a builder that enables no
                            // checks, so file Uri exposure is no longer reported by StrictMode; a
                            // failure here is logged and the launch goes on.
                            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                        try {
                            // The file is named by the current time in milliseconds plus ".jpg"
                            // and lives in app-private storage, which is why a FileProvider Uri is
                            // needed below.
                            File photoFile = new File(context.getFilesDir(), System.currentTimeMillis() + ".jpg");

                            // The boolean result is ignored; if a file with that name already
                            // exists it is reused.
                            photoFile.createNewFile();

                            // Both fields are set before the camera starts so the REQUEST_CAM
                            // branch of onActivityResult can find the file.
                            setImageCaptureUriNote2(new File(photoFile.getPath()));
                            setImageCaptureUri(Uri.fromFile(photoFile));

                            // The camera app cannot write to a file Uri in app-private storage,
                            // so it gets a content Uri of the same file with write permission.
                            pictureUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            // When neither fragment nor activity is given, nothing is launched,
                            // but the capture fields have already been replaced.
                            if (fragment != null) {
                                fragment.startActivityForResult(intent, REQUEST_CAM);
                            } else if (activity != null) {
                                activity.startActivityForResult(intent, REQUEST_CAM);
                            }


                        } catch (Exception e) {
                            ErrorController.showError(e);
                            return;
                        }
                    } else {
                        // The gallery screen must return an "ALBUMS" list extra; the REQUEST_GAL
                        // branch of onActivityResult uses its first element.
                        ActivityManagerCommon.goActivityCommonGallery(activity, fragment, "SELECT", 1, REQUEST_GAL, "img");
                    }
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Video version of showSelectionDialog. Both the camera and the picker start with request code
     * 9092, so the size check for both happens in the 9092 branch of onActivityResult.
     */
    public void showSelectionDialogMov(Context context, Activity activity, Fragment fragment) {
        try {
            List<String> menu = new ArrayList<>();
            menu.add("촬영하기");
            menu.add("갤러리");
            new CommonGenericDialog<>(context, menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                @Override
                public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                    holder.textViewReport.setText(item);
                }
            }, new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String in) {
                    if (in.equalsIgnoreCase(menu.get(0))) {

                        try {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            try {
                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                            try {
                                // Same naming and app-private location as the photo file, with an
                                // ".mp4" suffix.
                                File photoFile = new File(context.getFilesDir(), System.currentTimeMillis() + ".mp4");

                                photoFile.createNewFile();

                                setImageCaptureUriNote2(new File(photoFile.getPath()));
                                setImageCaptureUri(Uri.fromFile(photoFile));

                                pictureUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // 1024 * 1024 * 100 = 104,857,600 bytes is requested as the size
                                // cap, and EXTRA_DURATION_LIMIT asks for at most 60 seconds.
                                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (1024 * 1024 * 100));
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);

                                if (fragment != null) {
                                    // The capture uses 9092, not REQUEST_CAM, so its result goes
                                    // through the video branch, which reads the returned Uri.
                                    fragment.startActivityForResult(intent, 9092);
                                } else if (activity != null) {
                                    activity.startActivityForResult(intent, 9092);
                                }


                            } catch (Exception e) {
                                ErrorController.showError(e);
                                return;
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    } else {
                        try {
                            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                        // The picker returns its choice in the result's data Uri; the capture
                        // fields are left as they were.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, (long) (1024 * 1024 * 100));
                        intent.setType("video/*");

                        // With no fragment the activity must be non-null; otherwise the outer
                        // catch logs the exception.
                        if (fragment == null) {
                            activity.startActivityForResult(intent, 9092);
                        } else {
                            fragment.startActivityForResult(intent, 9092);
                        }
                    }
                }
            }).show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setImageCaptureUri(Uri imageCaptureUri) {
        this.imageCaptureUri = imageCaptureUri;
    }

    public Uri getImageCaptureUri() {
        return imageCaptureUri;
    }

    /**
     * Stores the capture file as a File; showSelectionDialog and showSelectionDialogMov both call
     * this right before setImageCaptureUri.
     */
    public void setImageCaptureUriNote2(File fileForNote2) {
        this.fileForNote2 = fileForNote2;
    }

    /**
     * Only RESULT_OK is handled; any other result code or request code leaves the callback
     * uncalled. Each success builds an AlbumDataModel from one path passed three times.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data
            , Activity activity, CommonCallback.SingleObjectCallback<AlbumDataModel> callback) {
        try {
            if (requestCode == REQUEST_GAL && resultCode == Activity.RESULT_OK) {
                try {
                    // The cast is unchecked. A null data Intent throws here, and the catch only
                    // logs the exception without calling the callback.
                    List<AlbumDataModel> list = (List<AlbumDataModel>) data.getSerializableExtra("ALBUMS");

                    if (list != null && list.size() > 0) {
                        callback.onSuccess(list.get(0));
                    } else {
                        callback.onFailed("사진을 받아오지 못했습니다.");
                    }

                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            } else if (requestCode == REQUEST_CAM && resultCode == Activity.RESULT_OK) {
                try {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
                try {
                    // Both fields are set together before a photo capture, so the File fallback
                    // only matters when imageCaptureUri was never set on this instance.
                    if (imageCaptureUri != null) {
                        String path = FileUtil.getPath(activity, imageCaptureUri);

                        AlbumDataModel model = new AlbumDataModel(path, path, path);
                        model.setSelected(false);

                        callback.onSuccess(model);
                    } else {
                        String path = fileForNote2.getPath();

                        AlbumDataModel model = new AlbumDataModel(path, path, path);
                        model.setSelected(false);

                        callback.onSuccess(model);
                    }

                } catch (Exception e) {
                    ErrorController.showError(e);
                }

            } else if (requestCode == 9092 && resultCode == Activity.RESULT_OK) {
                // Video capture and video gallery share this request code.
                try {
                    // The limit is parsed as a number of bytes, because it is compared directly
                    // with File.length().
                    String limitVideo = MyInfoDb.getInstance().getMemberInfo().getLimit_video();

                    long maxSize;

                    try {
                        maxSize = Long.parseLong(limitVideo);
                    } catch (Exception e) {
                        // A null or non-numeric limit becomes 0 and is rejected just below.
                        maxSize = 0;
                        ErrorController.showError(e);
                    }

                    // A zero limit rejects every video before its Uri is even read.
                    if (maxSize == 0) {
                        callback.onFailed("허용용량이 초과한 영상입니다. (최대 100MB 업로드 가능)");
                        return;
                    }


                    Uri uri = null;
                    try {
                        // A null data Intent throws here, and the catch falls back to the captured
                        // file Uri.
                        uri = data.getData();
                    } catch (Exception e) {
                        ErrorController.showError(e);
                        uri = getImageCaptureUri();
                    }
                    // A camera may hand back the content Uri it was given; the file behind it
                    // is the capture's own.
                    if (uri == null || uri.equals(pictureUri)) {
                        uri = getImageCaptureUri();
                    }
                    // A gallery content Uri is resolved here as well; a null path ends in the
                    // path-failure message.
                    String path = FileUtil.getPath(activity, uri);

                    if (path != null) {
                        File file = new File(path);

                        // Example: with a limit of 104857600 a 120 MB file (125829120 bytes) is
                        // rejected, while a file of exactly 104857600 bytes passes.
                        if (file.length() > maxSize) {
                            callback.onFailed("허용용량이 초과한 영상입니다.");
                            return;
                        }

                        AlbumDataModel model = new AlbumDataModel(path, path, path);

                        callback.onSuccess(model);
                    } else {
                        callback.onFailed("파일 경로를 갖고 오는것에 실패했습니다.");
                    }
                } catch (Exception e) {
                    ErrorController.showError(e);
                }

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
