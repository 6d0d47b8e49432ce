/*
 * Turns a web page's file-input request into Android picker intents and routes the picked or
 * captured file back to the page's callback. Requests arrive through onShowFileChooser, which
 * stores a multi-URI callback, or through uploadFile, which asks for the microphone or camera
 * permission and then calls openChooser whatever the answer. openChooser reduces the accept type
 * and capture hint to a method named in ACCEPT_TYPE_ACTIONS and calls it by reflection. Each such
 * method builds an intent and launches it with REQUEST_CODE. The host must forward the activity
 * result to onResult, which answers the pending callback.
 */
package com.nhn.android.inappwebview.plugins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.FileChooserParams;
import com.nhn.webkit.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class InAppFileUploader {

    /**
     * Request code for every launch here; onResult ignores results with any other code.
     */
    private static final int REQUEST_CODE = 128;
    
    static final String TYPE_FILESYSTEM = "filesystem";
    static final String TYPE_CAMERA = "camera";
    static final String TYPE_CAMCORDER = "camcorder";
    static final String TYPE_MICROPHONE = "microphone";
    static final String TYPE_CAPTURE = "capture";
    
    /**
     * Maps an exact accept type to the name of a method taking (acceptType, captureType).
     * openChooser looks the names up by reflection, so a key such as "image/png" is not found, and
     * renaming a target method makes the lookup throw.
     */
    static Map<String, String> ACCEPT_TYPE_ACTIONS =new HashMap<String, String>();
    
    Context context = null;
    Fragment fragment = null;
    /**
     * Path the camera intent was told to write to; onResult uses it when the result carries no
     * data URI, then clears it.
     */
    String outputFilePath = null;
    /**
     * Pending single-URI callback from uploadFile; onResult answers it ahead of filePathsCallback.
     */
    ValueCallback<Uri> filePathCallback = null;
    /**
     * Pending multi-URI callback stored by onShowFileChooser; it is answered with a one-element
     * array or null.
     */
    ValueCallback<Uri[]> filePathsCallback = null;
    
    /**
     * Set when the first launch failed and the fallback file chooser was started; cleared by
     * onResult and finish.
     */
    boolean fallbackLaunched = false;
    
    static {
        ACCEPT_TYPE_ACTIONS.put("*/*", "openDefaultChooser");
        ACCEPT_TYPE_ACTIONS.put("image/*", "openCamera");
        ACCEPT_TYPE_ACTIONS.put("video/*", "openCamcorder");
        ACCEPT_TYPE_ACTIONS.put("audio/*", "openSoundRecorder");
    }

    public InAppFileUploader(Context context) {        
        this.context = context;        
    }

    public InAppFileUploader(Context context, Fragment fragment) {
        this.fragment = fragment;
        this.context = context;
    }
    
    /**
     * Answers the multi-URI callback with null, meaning nothing was picked; the caller clears the
     * field.
     */
    private void cancelUploadCallback() {
        if (this.filePathsCallback != null) {
            this.filePathsCallback.onReceiveValue(null);
        }
    }
    
    /**
     * Uses the public DCIM folder, or the parent of the app-specific external files folder when
     * storage permission is missing. The photo goes to browser-photos/<current millis>.jpg there.
     * Every call records a new outputFilePath, even when the camera is only offered in a chooser.
     */
    @SuppressLint("NewApi")
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File storageDir = null;
        
        storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if(!RuntimePermissions.isGrantedStorage(context)) {
            storageDir = context.getExternalFilesDir(null).getParentFile();
        }
        
        File outputFile = new File(storageDir.getAbsolutePath() +
                File.separator + "browser-photos");
        outputFile.mkdirs();
        this.outputFilePath = outputFile.getAbsolutePath() +
                File.separator + System.currentTimeMillis() + ".jpg" ;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                this.outputFilePath)));
        return intent;
    }
    
    /**
     * Puts the given intents in EXTRA_INITIAL_INTENTS; callers must add the main EXTRA_INTENT
     * themselves before launching.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "Select File");
        return chooser;
    }    
    
    private Intent createFileChooserIntent() {
        
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        
        boolean addCameraIntent = RuntimePermissions.isGrantedCamera(context);
        boolean addAudioIntent = RuntimePermissions.isGrantedMic(context);
        
        Intent chooserIntent = null;
        
        // Adds capture options only for granted permissions. Camera alone gives photo and video,
        // the microphone alone gives the sound recorder, and both give all three. Neither returns
        // a plain get-content intent with no chooser.
        if(addCameraIntent && !addAudioIntent) {
            chooserIntent = createChooserIntent(createCameraIntent(), 
                    new Intent(MediaStore.ACTION_VIDEO_CAPTURE));            
        } 
        else if(!addCameraIntent && addAudioIntent) {
            chooserIntent = createChooserIntent(
                    new Intent(Audio.Media.RECORD_SOUND_ACTION));             
        }
        else if (addCameraIntent && addAudioIntent) {
            chooserIntent = createChooserIntent(createCameraIntent(), 
                    new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 
                    new Intent(Audio.Media.RECORD_SOUND_ACTION));
        }
        else {
            return createGetContentIntent("*/*");
        }
        
        // The chooser's main entry is an openable content pick of any type.
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        return chooserIntent;
    }    
    
    private Intent createGetContentIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        return intent;
    }

    /**
     * Asks the media scanner to index the saved photo so it appears in galleries; nothing is sent
     * when the file was not written.
     */
    private void notifyMediaScanner(Uri photoUri) {
        File file = new File(this.outputFilePath);
        if (file.exists()) {
            Uri contentUri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    contentUri));
        }
    }
    
    private void startChooserActivity(Intent intent) {
        try {
            // A fragment launch delivers the result to the fragment; otherwise the context must be
            // an Activity.
            if (this.fragment != null)
                this.fragment.startActivityForResult(intent, REQUEST_CODE);
            else
                ((Activity) this.context).startActivityForResult(intent,
                        REQUEST_CODE);

        } catch (ActivityNotFoundException e) {
            try {
                // The fallback always launches the combined file chooser from the context as an
                // Activity, whatever type was requested.
                fallbackLaunched = true;
                ((Activity) context).startActivityForResult(
                                createFileChooserIntent(),
                                REQUEST_CODE);

            } catch (ActivityNotFoundException e2) {
                // When even the fallback cannot start, only a toast is shown.
                Toast.makeText(this.context, R.string.appcore_msg_error_upload_file_failed,
                        Toast.LENGTH_LONG).show();                
            }

        } catch (Exception e) {
            // Other failures are printed, and the pending callback is answered with no result.
            e.printStackTrace();
            if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
                this.filePathCallback = null;
            }
            cancelUploadCallback();
            this.filePathsCallback = null;
        }
    }
    
    /**
     * Opens the chooser in the permission callback whatever the result; the camera-based open
     * methods check camera permission again and leave the camera out when it is missing.
     */
    void requestCameraAndOpenChooser(final ValueCallback<Uri> filePathCallback, final String acceptType, final String captureType) {
        RuntimePermissions.requestCamera((Activity) context, new RuntimePermissions.OnPermissionResult() {           
            @Override
            public void onResult(int requestCode, boolean result,
                    String[] permissions) {
                openChooser(filePathCallback, acceptType, captureType);
            }
        });
    }
    
    /**
     * Drops the host references and the single callback and resets the fallback flag; only the
     * constructors set context, so the instance cannot launch pickers afterwards.
     */
    public void finish() {
        this.context = null;
        this.fragment = null;
        this.filePathCallback = null;
        this.fallbackLaunched = false;
    }

    void openDefaultChooser(String acceptType, String captureType) {      
        startChooserActivity(createFileChooserIntent());
    }

    void openSoundRecorder(String acceptType, String captureType) {
        Intent intent= new Intent(Audio.Media.RECORD_SOUND_ACTION);
        // Launches the recorder directly only when the capture type is exactly "microphone".
        // Otherwise the recorder is offered beside a get-content pick of the accept type. No
        // permission check happens here.
        if(captureType == null || captureType.equals(TYPE_MICROPHONE) == false) {
            intent = createChooserIntent(intent);
            intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent(acceptType));
        }        
        startChooserActivity(intent);
    }
    
    void openCamera(String acceptType, String captureType) {
        // Without camera permission, only a plain content pick of the accept type is offered.
        if(RuntimePermissions.isGrantedCamera(context) == false) {
            startChooserActivity(createGetContentIntent(acceptType));
            return;
        }
        Intent intent = createCameraIntent();
        // Capture type "camera" opens the camera at once; any other value, including "filesystem",
        // offers the camera beside a content pick.
        if (captureType == null || captureType.equals(TYPE_CAMERA) == false) {
            intent = createChooserIntent(intent);
            intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent(acceptType));
        }        
        startChooserActivity(intent);
    }

    void openCamcorder(String acceptType, String captureType) {
        if(RuntimePermissions.isGrantedCamera(context) == false) {
            startChooserActivity(createGetContentIntent(acceptType));
            return;
        }
        
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); 
        // Follows the same pattern as openCamera, with "camcorder" as the direct-capture value.
        if(captureType == null || captureType.equals(TYPE_CAMCORDER) == false) {
            intent = createChooserIntent(intent);
            intent.putExtra(Intent.EXTRA_INTENT, createGetContentIntent(acceptType));
        }
        startChooserActivity(intent);
    }
    
    @SuppressLint("NewApi")
    public void onResult(int requestCode, int resultCode, Intent intent) {
        // A cancel right after the fallback chooser was launched clears the flag and is answered below
        if(resultCode == Activity.RESULT_CANCELED && fallbackLaunched == true) {
            fallbackLaunched = false;
        }
        
        // Results for other request codes are left to the host; outputFilePath is kept in that
        // case.
        if (requestCode != REQUEST_CODE)
            return; 
        
        if (filePathCallback == null && filePathsCallback == null)
            return;
        
        Uri result = null;
        // Data is read only from a successful result; a cancel gives null unless the camera file
        // below exists.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        if (this.outputFilePath != null && result == null) { // null mean the camera was used but the return intent is null
            // The file exists only if the camera wrote it, since outputFilePath is also set when
            // the camera was merely offered in a chooser.
            boolean isTaken = new File(this.outputFilePath).exists();
            if(isTaken) {
                result = Uri.fromFile(new File(this.outputFilePath));
                notifyMediaScanner(result);                
            }
        }
        // The single-URI callback wins; each callback is answered once and then cleared, so a
        // later result cannot reach it.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            this.filePathCallback = null;
        } else {
            if(this.filePathsCallback != null) {
                filePathsCallback.onReceiveValue(result != null ? new Uri[] { result } : null);
                this.filePathsCallback = null;
            }
        }
        // Cleared after every delivered result, so the next request does not reuse an old photo
        // path.
        this.outputFilePath = null;
        fallbackLaunched = false;
    }    
    
    public boolean onShowFileChooser(
            WebView view, final ValueCallback<Uri[]> filePathsCallback, FileChooserParams fileChooserParams) {
        this.filePathsCallback = filePathsCallback;            
        if(fileChooserParams.isCaptureEnabled()) {
            String [] acceptarr = fileChooserParams.getAcceptTypes();
            String acceptType = null;
            if(acceptarr != null && acceptarr.length != 0)
                acceptType = acceptarr[0];
            else 
                acceptType = "*/*";
                        
            uploadFile(null, acceptType, this.acceptTypeToCaptureType(acceptType));
        } else {
            String [] acceptarr = fileChooserParams.getAcceptTypes();
            String acceptType = "*/*";
            if(acceptarr != null && acceptarr.length != 0)
                acceptType = acceptarr[0];            
            uploadFile(null, acceptType, null);
        }
        return true;
    }
        
    public void openChooser(final ValueCallback<Uri> filePathCallback, String acceptType, String captureType) {
        // With neither type given, a plain any-type chooser opens, titled "Select File".
        if(acceptType == null && captureType == null) {
            this.filePathCallback = filePathCallback;                
            startChooserActivity(Intent.createChooser(createGetContentIntent("*/*"), "Select File"));
            return;
        }
        
        if(acceptType == null || acceptType.trim().length() == 0)
            acceptType = "*/*";

        String[] atypes = acceptType.split(";");
        acceptType = atypes[0];

        // the capture parameter inside the accept type is only read when "filesystem" was passed explicitly
        boolean parseCapture = captureType != null && captureType.equals(TYPE_FILESYSTEM);

        // A missing or empty capture type becomes "filesystem", which no open method treats as
        // direct capture, so each offers a chooser.
        if(captureType == null || captureType.length() <= 0)
            captureType = TYPE_FILESYSTEM;

        // Continuing the example with the capture type "filesystem", the "capture=camera" part
        // changes it to "camera", so openCamera launches the camera directly.
        if(parseCapture) {
            for (String element : atypes) {
                String[] vals = element.split("=");
                if (vals.length == 2) {
                    if (TYPE_CAPTURE.equals(vals[0])) {
                        captureType = vals[1];
                    }
                }
            }
        }

        // Exact lookup only; an unmapped type such as "image/png" goes to openDefaultChooser
        // below.
        String methodName = ACCEPT_TYPE_ACTIONS.get(acceptType);
        
        if(methodName != null) {  
            Method method;
            try {
                method = this.getClass().getDeclaredMethod(methodName, 
                        new Class[] {String.class, String.class});
                // Errors from the lookup or the invoked method are printed and not rethrown.
                method.invoke(this, new Object[] {acceptType, captureType});
            } catch (Exception e) {
                e.printStackTrace();
            }          
        } else {
            this.openDefaultChooser(acceptType, captureType);
        }
        // Stored after the picker starts; the result arrives later through onResult, so the
        // callback is in place by then.
        this.filePathCallback = filePathCallback;
    }


    public void uploadFile(
            final ValueCallback<Uri> filePathCallback,
            final String acceptType, final String captureType) {

        Activity activity = (Activity)context;

        if (acceptType == null || acceptType.length() == 0) {
            requestCameraAndOpenChooser(filePathCallback, acceptType, captureType);
        } else if ( acceptType.equals("audio/*") 
                || captureType != null && captureType.equals("microphone")) {
            RuntimePermissions.requestMic(activity, new RuntimePermissions.OnPermissionResult() {           
                @Override
                public void onResult(int requestCode, boolean result,
                        String[] permissions) {
                    openChooser(filePathCallback, acceptType, captureType);
                }
            });
        } else if ( acceptType.equals("video/*") 
                || acceptType.equals("image/*") 
                || (captureType != null && (captureType.equals("camera") 
                        || captureType.equals("camcorder")))) {

            RuntimePermissions.requestCamera(activity, new RuntimePermissions.OnPermissionResult() {           
                @Override
                public void onResult(int requestCode, boolean result,
                        String[] permissions) {
                    openChooser(filePathCallback, acceptType, captureType);
                }
            });
        } else if(acceptType.equals("*/*")) {
            requestCameraAndOpenChooser(filePathCallback, acceptType, captureType);
        } else {            
            requestCameraAndOpenChooser(filePathCallback, acceptType, captureType);
        }             
    
    }   
    
    /**
     * Maps by prefix, e.g. "video/mp4" gives "camcorder"; unknown prefixes give "filesystem". The
     * argument must be non-null.
     */
    private String acceptTypeToCaptureType(String acceptType) {
        if(acceptType.startsWith("image"))
            return TYPE_CAMERA;
        else if(acceptType.startsWith("video"))
            return TYPE_CAMCORDER;
        else if(acceptType.startsWith("audio"))
            return TYPE_MICROPHONE; 
        else 
            return TYPE_FILESYSTEM;
    }
    
    /**
     * Declares the two request entry points, matching this class's onShowFileChooser and
     * uploadFile.
     */
    public interface FileChooserListener {
        public boolean onShowFileChooser(
                WebView view, ValueCallback<Uri[]> filePathCallback, 
                FileChooserParams fileChooserParams);

        public void uploadFile(ValueCallback<Uri> valueCallback, 
                String acceptType, String captureType);
    }
}
