/*
 * Shows a form for creating a new guest or editing one passed in the arguments, with up to three
 * photo slots. A save tap validates the names and email through AddGuestPresenter, encodes the new
 * photos to Base64 on a background task, and then sends an add or update request. On success it
 * reloads all app data through RefreshAppDataPresenter and stores it in prefsManager, then shows a
 * success dialog whose dismissal navigates away. Photo slots share index-matched view lists and
 * per-slot bitmaps, and captured bitmaps are handed back through the application instance.
 */
package fragments;

import activities.CameraPreviewActivity2;
import activities.LoginActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.CHECKOUT_Application;

import base.CHECKOUT_BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;

import java.io.File;
import java.util.ArrayList;

import listeners.EventHandler;

import mvp.models.AddGuestRequest;
import mvp.models.AddGuestResponse;
import mvp.models.Attachment;
import mvp.models.GuestDetails;
import mvp.models.GuestPicture;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.presenters.AddGuestPresenter;
import mvp.presenters.RefreshAppDataPresenter;
import mvp.views.AddGuestView;
import mvp.views.RefreshAppDataView;

import utils.CHECKOUT_Utils;

/**
 * The presenters report back through the AddGuestView and RefreshAppDataView methods below, which
 * is why almost every one of them starts by hiding the shared progress dialog.
 */
public class AddOrEditGuestFragment extends CHECKOUT_BaseFragment implements AddGuestView, RefreshAppDataView {


    @BindView(R.id.add_guest_parentLayout)
    LinearLayout parentLayout;

    private Dialog dialog;

    @BindView(R.id.first_name_et)
    EditText firstNameET;

    @BindView(R.id.last_name_et)
    EditText lastNameET;

    @BindView(R.id.cellphone_et)
    EditText cellphoneET;

    @BindView(R.id.email_et)
    EditText emailET;

    @BindView(R.id.address_et)
    EditText addressET;

    @BindView(R.id.notes_et)
    EditText notesET;

    @BindView(R.id.checkBoxNotifyText)
    CheckBox checkBoxNotifyText;

    @BindView(R.id.checkBoxNotifyEmail)
    CheckBox checkBoxNotifyEmail;

    @BindView(R.id.add_new_guest_btn)
    Button guestBtn;

    @BindView(R.id.image_pick1)
    ImageView imagePick1;

    @BindView(R.id.image_pick2)
    ImageView imagePick2;

    @BindView(R.id.image_pick3)
    ImageView imagePick3;

    /**
     * The slot numbers 1 to 3 serve both as the camera activity's request codes and as the
     * "key_photo_pos" extra, so onActivityResult can tell which slot a photo belongs to.
     */
    private static final int CLICK_PIC_GUEST_REQUEST_CODE_1 = 1;
    private static final int CLICK_PIC_GUEST_REQUEST_CODE_2 = 2;
    private static final int CLICK_PIC_GUEST_REQUEST_CODE_3 = 3;

    /**
     * A bitmap is non-null only for a photo captured in this session; null means the slot has no
     * new photo to upload. The Base64 strings are filled by CovertBase64Task.
     */
    private Bitmap bitmap1, bitmap2, bitmap3;
    private String base64Str1, base64Str2, base64Str3;

    @BindView(R.id.imageButtonClose1)
    ImageView imageClose1;

    @BindView(R.id.imageButtonClose2)
    ImageView imageClose2;

    @BindView(R.id.imageButtonClose3)
    ImageView imageClose3;

    @BindView(R.id.gap1)
    LinearLayout gaplayout1;

    @BindView(R.id.gap2)
    LinearLayout gaplayout2;

    @BindView(R.id.gap3)
    LinearLayout gaplayout3;

    @BindView(R.id.fl_1)
    FrameLayout frameImage1;

    @BindView(R.id.fl_2)
    FrameLayout frameImage2;

    @BindView(R.id.fl_3)
    FrameLayout frameImage3;

    @BindView(R.id.image1_progressbar)
    ProgressBar progressbar1;

    @BindView(R.id.image2_progressbar)
    ProgressBar progressbar2;

    @BindView(R.id.image3_progressbar)
    ProgressBar progressbar3;

    private AddGuestPresenter addGuestPresenter;
    private RefreshAppDataPresenter refreshAppDataPresenter;
    /**
     * Kept from the add/update response so they are still available after the refresh finishes and
     * when the success dialog is dismissed.
     */
    private String addedGuestId, successMessage;
    /**
     * isFromEdit chooses between update and add and sets the navigation after dismissal.
     * isAlertShown stops a second success dialog from opening while one is already showing.
     */
    private boolean isPermissionNotGranted, isFromEdit, isCameraOpen, isAlertShown;

    /**
     * Distinct from the slot codes 1 to 3. clickPhotoRequestCode remembers which slot asked for
     * the camera while the permission prompt is open.
     */
    private static final int REQUEST_GUEST_CAMERA_CONSTANT = 4;
    private int clickPhotoRequestCode;
    /**
     * Set only in edit mode; the other code reads it only when isFromEdit is true.
     */
    private GuestDetails guestDetails;

    /**
     * Must be set through setEventHandler before goBack or the success dialog's dismissal runs,
     * because both call onRefreshFragment on it directly.
     */
    private EventHandler eventHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_guest, container, false);
        // Binding right after inflation makes all @BindView fields usable in onViewCreated and the
        // click handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findToolbarViews(view);

        // Applies the app font to every view under the root layout.
        CHECKOUT_Utils.doApplyFont(getActivity(), getActivity().getAssets(), parentLayout);

        // Each list is cleared and refilled in slot order, so that index 0 to 2 always means the
        // same photo slot in every list and in guestPicturesList. Clearing first keeps a recreated
        // view from appending a second set of views.
        frameImagesList.clear();
        frameImagesList.add(frameImage1);
        frameImagesList.add(frameImage2);
        frameImagesList.add(frameImage3);

        imageViewImagesList.clear();
        imageViewImagesList.add(imagePick1);
        imageViewImagesList.add(imagePick2);
        imageViewImagesList.add(imagePick3);

        progressBarImagesList.clear();
        progressBarImagesList.add(progressbar1);
        progressBarImagesList.add(progressbar2);
        progressBarImagesList.add(progressbar3);

        closeImageList.clear();
        closeImageList.add(imageClose1);
        closeImageList.add(imageClose2);
        closeImageList.add(imageClose3);

        // Edit mode is chosen only when the arguments carry a serializable "guest"; anything else
        // opens the empty add form.
        if(getArguments() != null && getArguments().getSerializable("guest") != null){
            isFromEdit = true;

            guestDetails = (GuestDetails) getArguments().getSerializable("guest");

            showCenterTextWithBackLogo("Edit Guest");
            guestBtn.setText("Save Changes");

            // The server's flags are strings: only "1", in any case, checks the box, and every
            // other value unchecks it.
            if(guestDetails.getSendCheckoutNonmarketingEmail().equalsIgnoreCase("1")){
                checkBoxNotifyEmail.setChecked(true);
            }else {
                checkBoxNotifyEmail.setChecked(false);
            }

            if(guestDetails.getSendCheckoutNonmarketingText().equalsIgnoreCase("1")){
                checkBoxNotifyText.setChecked(true);
            }else {
                checkBoxNotifyText.setChecked(false);
            }

            // Both lists are reset so that ids or pictures from an earlier edit are not sent again
            // or shown in the wrong slot.
            removedPicturesList.clear();
            guestPicturesList.clear();
            guestPicturesList.addAll(guestDetails.getGuestPictures());
            if(guestPicturesList.size() > 0){

                int size = guestPicturesList.size();
                for (int i = 0; i < size; i++) {
                    // Only the first three pictures map to slots; any further entries stay in the
                    // list but get no view.
                    if(i < 3){
                        // A picture counts as present only if it is non-null and its URL is
                        // neither null nor the literal text "null".
                        if(guestPicturesList.get(i) != null && guestPicturesList.get(i).getFileUrl() != null && !guestPicturesList.get(i).getFileUrl().equalsIgnoreCase("null")){
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            closeImageList.get(i).setVisibility(View.VISIBLE);
                            // The spinner stays visible until onResourceReady hides it.
                            // onLoadFailed returns false, which leaves Glide's normal failure
                            // handling in place and the spinner visible.
                            progressBarImagesList.get(i).setVisibility(View.VISIBLE);

                            // Copied into an effectively final local so that the anonymous
                            // listener can capture the index.
                            final int finalI = i;
                            Glide.with(getActivity())
                                 .load(guestPicturesList.get(i).getFileUrl())
                                 .listener(new RequestListener<Drawable>() {
                                     @Override
                                     public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                         return false;
                                     }

                                     @Override
                                     public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                         progressBarImagesList.get(finalI).setVisibility(View.GONE);
                                         return false;
                                     }
                                 })
                                .into(imageViewImagesList.get(i));

                        }else {
                            // A slot without a usable URL is still shown, so tapping it falls
                            // through to the camera in openOrClickImage*.
                            frameImagesList.get(i).setVisibility(View.VISIBLE);
                            imageViewImagesList.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }else {
            isFromEdit = false;

            showCenterTextWithBackLogo("Add New Guest");
            guestBtn.setText("Add New Guest");
        }

        // The presenters are created and attached on each view creation, so later callbacks reach
        // this fragment instance.
        addGuestPresenter = new AddGuestPresenter();
        addGuestPresenter.attachMvpView(this);

        refreshAppDataPresenter = new RefreshAppDataPresenter();
        refreshAppDataPresenter.attachMvpView(this);

        // Only edit mode pre-fills the text fields; in add mode the form starts empty.
        if(isFromEdit){
            firstNameET.setText(guestDetails.getFirstName());
            lastNameET.setText(guestDetails.getLastName());
            addressET.setText(guestDetails.getAddress());
            emailET.setText(guestDetails.getEmail());
            cellphoneET.setText(guestDetails.getCellphone());
            notesET.setText(guestDetails.getGuestNotes());
        }

    }

    /**
     * Priority for a tap: an existing server picture at index 0 is shown full size, else a photo
     * captured this session, else the camera opens. Example: after deleteImage(0) clears the URL
     * and bitmap1, a tap opens the camera.
     */
    @OnClick(R.id.image_pick1)
    void openOrClickImage1(){
        if(guestPicturesList.size() >= 1 && guestPicturesList.get(0) != null && guestPicturesList.get(0).getFileUrl() != null && !guestPicturesList.get(0).getFileUrl().equalsIgnoreCase("null")){
            CHECKOUT_Utils.showImageAlert(guestPicturesList.get(0).getFileUrl(), getActivity());
        }else {
            if(bitmap1 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap1, getActivity());
            }
            else {
                showCameraAlert(CLICK_PIC_GUEST_REQUEST_CODE_1);
            }
        }
    }

    /**
     * Same priority as slot 1, checked against index 1 and bitmap2.
     */
    @OnClick(R.id.image_pick2)
    void openOrClickImage2(){
        if(guestPicturesList.size() >= 2 && guestPicturesList.get(1) != null && guestPicturesList.get(1).getFileUrl() != null && !guestPicturesList.get(1).getFileUrl().equalsIgnoreCase("null")){
            CHECKOUT_Utils.showImageAlert(guestPicturesList.get(1).getFileUrl(), getActivity());
        }else {
            if (bitmap2 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap2, getActivity());
            } else {
                showCameraAlert(CLICK_PIC_GUEST_REQUEST_CODE_2);
            }
        }
    }

    /**
     * Same priority as slot 1, checked against index 2 and bitmap3.
     */
    @OnClick(R.id.image_pick3)
    void openOrClickImage3(){
        if(guestPicturesList.size() == 3 && guestPicturesList.get(2) != null && guestPicturesList.get(2).getFileUrl() != null && !guestPicturesList.get(2).getFileUrl().equalsIgnoreCase("null")){
            CHECKOUT_Utils.showImageAlert(guestPicturesList.get(2).getFileUrl(), getActivity());
        }else {
            if (bitmap3 != null) {
                CHECKOUT_Utils.showImageAlert(bitmap3, getActivity());
            } else {
                showCameraAlert(CLICK_PIC_GUEST_REQUEST_CODE_3);
            }
        }
    }


    /**
     * The close buttons pass zero-based positions to deleteImage, while the request codes are
     * one-based.
     */
    @OnClick(R.id.imageButtonClose1)
    void imageClose1(){
        deleteImage(0);
    }


    @OnClick(R.id.imageButtonClose2)
    void imageClose2(){
        deleteImage(1);
    }

    @OnClick(R.id.imageButtonClose3)
    void imageClose3(){
        deleteImage(2);
    }

    /**
     * 1 and 2 map to their own slots, and every other value, not just 3, opens the camera for slot
     * 3.
     */
    private void showCameraAlert(int photoPosition){
        if(photoPosition ==  1)
            openCameraPickPhoto(CLICK_PIC_GUEST_REQUEST_CODE_1);
        else if(photoPosition == 2)
            openCameraPickPhoto(CLICK_PIC_GUEST_REQUEST_CODE_2);
        else
            openCameraPickPhoto(CLICK_PIC_GUEST_REQUEST_CODE_3);
    }


    /**
     * On API 23 and above, the camera opens only when both CAMERA and WRITE_EXTERNAL_STORAGE are
     * already granted. Otherwise it stores the slot and asks for both, and
     * onRequestPermissionsResult resumes. Below 23 these permissions are granted at install, so it
     * opens directly.
     */
    private void openCameraPickPhoto(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                clickPhotoRequestCode = requestCode;
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GUEST_CAMERA_CONSTANT);
            } else {
                // The slot is passed both as an extra and as the request code, so the result is
                // routed back to the matching slot.
                isCameraOpen = true;
                Intent cameraPreview = new Intent(getActivity(), CameraPreviewActivity2.class);
                cameraPreview.putExtra("key_photo_pos",requestCode);
                startActivityForResult(cameraPreview,requestCode);
            }
        }else {
            isCameraOpen = true;
            Intent cameraPreview = new Intent(getActivity(), CameraPreviewActivity2.class);
            cameraPreview.putExtra("key_photo_pos",requestCode);
            startActivityForResult(cameraPreview,requestCode);
        }
    }

    /**
     * Resets one slot to an empty camera placeholder. If a server picture exists at that index,
     * its id goes to removedPicturesList for the update request, and its URL, name and id are
     * nulled so the click handler falls through to the camera. The application's matching bitmap
     * slot is also cleared. Example: a guest with two pictures who deletes position 2 adds no id,
     * because the list size 2 is below 3.
     */
    private void deleteImage(int position){
        CHECKOUT_Application myApp = CHECKOUT_Application.getAppInstance();
        if(position == 0){
            bitmap1 = null;
            base64Str1 = null;
            gaplayout1.setVisibility(View.VISIBLE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);
            if(guestPicturesList.size() >= 1) {
                removedPicturesList.add(guestPicturesList.get(0).getGuestPictureId());
                guestPicturesList.get(position).setFileUrl(null);
                guestPicturesList.get(position).setFileName(null);
                guestPicturesList.get(position).setGuestPictureId(null);
            }
            myApp.setBitmap1(null);
        }
        else if(position == 1){
            bitmap2 = null;
            base64Str2 = null;
            gaplayout2.setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            if(guestPicturesList.size() >= 2) {
                removedPicturesList.add(guestPicturesList.get(1).getGuestPictureId());
                guestPicturesList.get(position).setFileUrl(null);
                guestPicturesList.get(position).setFileName(null);
                guestPicturesList.get(position).setGuestPictureId(null);
            }
            myApp.setBitmap2(null);
        }
        else if(position == 2){
            bitmap3 = null;
            base64Str3 = null;
            gaplayout3.setVisibility(View.VISIBLE);
            imageViewImagesList.get(position).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_camera_icon));
            imageViewImagesList.get(position).setVisibility(View.VISIBLE);
            closeImageList.get(position).setVisibility(View.GONE);
            if(guestPicturesList.size() >= 3) {
                removedPicturesList.add(guestPicturesList.get(2).getGuestPictureId());
                guestPicturesList.get(position).setFileUrl(null);
                guestPicturesList.get(position).setFileName(null);
                guestPicturesList.get(position).setGuestPictureId(null);
            }
            myApp.setBitmap3(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults follows the order of the requested array: [0] is the camera and [1] is
        // storage. If the prompt is cancelled and the array is empty, the index exception is
        // caught and logged.
        if (requestCode == REQUEST_GUEST_CAMERA_CONSTANT) {
            try {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    isCameraOpen = true;
                    Intent cameraPreview = new Intent(getActivity(), CameraPreviewActivity2.class);
                    cameraPreview.putExtra("key_photo_pos",clickPhotoRequestCode);
                    startActivityForResult(cameraPreview,clickPhotoRequestCode);
                } else {
                    // With a refusal nothing opens, and the user gets a toast.
                    isPermissionNotGranted = true;
                    showToast("Until you grant the permissions, You cannot take photos");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("CAMERAPERMISSION", e.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled capture leaves the slot unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:

                if(requestCode == CLICK_PIC_GUEST_REQUEST_CODE_1) {
                    // The captured bitmap is read from the application instance's slot matching
                    // the request code, not from the Intent.
                    bitmap1 = CHECKOUT_Application.getAppInstance().getBitmap1();
                    imagePick1.setImageBitmap(bitmap1);
                    imageClose1.setVisibility(View.VISIBLE);

                }else if(requestCode == CLICK_PIC_GUEST_REQUEST_CODE_2){
                    bitmap2 = CHECKOUT_Application.getAppInstance().getBitmap2();
                    imagePick2.setImageBitmap(bitmap2);
                    imageClose2.setVisibility(View.VISIBLE);
                }else if(requestCode == CLICK_PIC_GUEST_REQUEST_CODE_3){
                    bitmap3 = CHECKOUT_Application.getAppInstance().getBitmap3();
                    imagePick3.setImageBitmap(bitmap3);
                    imageClose3.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Chooses the byte-count method by API level and converts to KB with integer division, for
     * example 1,500,000 bytes gives 1464.
     */
    public static int getBitmapSizeInKB(Bitmap bm) {
        int bitmapSize = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            bitmapSize = bm.getRowBytes() * bm.getHeight();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                bitmapSize = bm.getByteCount();
            } else {
                bitmapSize = bm.getAllocationByteCount();
            }
        }
        return bitmapSize / 1024;
    }

    /**
     * Scales each axis separately, so the result has exactly the requested size. Example: 1200x900
     * to 600x450 uses 0.5 on both axes. The filter flag set to true smooths the scaled pixels.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight)
            throws NullPointerException {
        if (bm == null) {
            throw new NullPointerException("Inputted Bitmap is NULL");
        }

        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / ((float) width);
        float scaleHeight = ((float) newHeight) / (float) height;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();

        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap and set it back
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,  matrix, true);

        return resizedBitmap;
    }


    private String getBase64String(Bitmap bitmap){
        try {
            int newHeight = 600;
            // Gives an output 600 pixels wide with the aspect ratio kept: for 1200x900,
            // 900*600/1200 is 450, and the call is made with width 600 and height 450. The integer
            // division truncates.
            int newWidth = (int) (bitmap.getHeight() * newHeight / (bitmap.getWidth()));

            Bitmap resizedBtimap = getResizedBitmap(bitmap, newHeight, newWidth);
            // Every slot reuses the same temp.jpg. This works because CovertBase64Task encodes the
            // slots one after another.
            File file = new File(CHECKOUT_Utils.getAppDirPath(getActivity()), "temp" + ".jpg");

            final byte[] bytes = CHECKOUT_Utils.getFileSize(resizedBtimap, getActivity(), file);
            String encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);

            return  encodedImage;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Offline taps stop here with a network alert. Otherwise the progress dialog stays up until a
     * presenter callback hides it. Names are trimmed for validation, and the email may be null.
     */
    @OnClick(R.id.add_new_guest_btn)
    void addNewGuest(){
        if(!CHECKOUT_Utils.isOnline(getActivity())){
            CHECKOUT_Utils.hideProgressDialog();
            CHECKOUT_Utils.showNoNetworkAlert(getActivity());
            return;
        }
        CHECKOUT_Utils.showProgressDialog(getActivity());
        String email = null;
        if(emailET.getText() != null){
            email = emailET.getText().toString();
        }
        addGuestPresenter.doCheckCredentials(firstNameET.getText().toString().trim(), lastNameET.getText().toString().trim(), email);

    }

    @Override
    public void onEmptyFirstName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false ,"Please enter your first name.");
    }

    @Override
    public void onEmptyLastName() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false ,"Please enter your last name.");
    }

    public void setEventHandler(EventHandler listener){
        eventHandler = listener;
    }

    /**
     * The validated names are not used here; onPostExecute rereads every field from the form.
     */
    @Override
    public void onCredentialsValidated(String strFirstName, String strLastName) {
        new CovertBase64Task().execute();
    }

    /**
     * The new guest id and message are stored, and then all app data is reloaded so the local
     * caches include the added or changed guest. The progress dialog stays up through both
     * requests.
     */
    @Override
    public void onAddGuestSuccess(AddGuestResponse addGuestResponse) {
        addedGuestId = addGuestResponse.getGuestId();
        successMessage = addGuestResponse.getApiMessage();

        RefreshAppDataRequest request = new RefreshAppDataRequest();
        request.setAccountId(prefsManager.get("account_id"));
        request.setAuthenticationToken(prefsManager.get("authentication_token"));
        request.setSessionId(prefsManager.get("session_id"));
        request.setUserId(prefsManager.get("user_id"));
        request.setDevice_type(CHECKOUT_Utils.getDeviceType());
        request.setApp_version(CHECKOUT_Utils.getAppVersion());
        // The first argument is null here, just as for the add and update calls.
        refreshAppDataPresenter.getRefreshAppData(null, request);
    }

    @Override
    public void onAddGuestFailed(String errorMessage) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, errorMessage);
    }

    @Override
    public void onWrongEmail() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false ,"Your email address is not valid.");
    }


    @Override
    public void onRefreshAppDataFail(String errorRefreshAppData) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false,errorRefreshAppData);
    }

    /**
     * Writes each part of the response into prefsManager, hides the progress dialog and shows the
     * success dialog. Its dismissal then does the navigation.
     */
    @Override
    public void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse) {
        CHECKOUT_Utils.saveUserProfile(prefsManager, refreshAppDataResponse.getUserProfile());
        CHECKOUT_Utils.saveAccountDetails(prefsManager, refreshAppDataResponse.getAccountDetails());
        CHECKOUT_Utils.saveAllGuestList(refreshAppDataResponse.getAllGuestList(), prefsManager);
        CHECKOUT_Utils.saveAllAssetList(refreshAppDataResponse.getAssetList(), prefsManager);
        CHECKOUT_Utils.saveAllCategoriesList(refreshAppDataResponse.getAllCategories(), prefsManager);
        // Check-in codes come in three groups, each saved separately.
        CHECKOUT_Utils.saveAllCheckInCodes1(refreshAppDataResponse.getAllCheckinCodes().get1(),prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes2(refreshAppDataResponse.getAllCheckinCodes().get2(),prefsManager);
        CHECKOUT_Utils.saveAllCheckInCodes3(refreshAppDataResponse.getAllCheckinCodes().get3(),prefsManager);
        CHECKOUT_Utils.saveAllFacilityList(refreshAppDataResponse.getAllFacilities(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientList(refreshAppDataResponse.getAllRecipientList(), prefsManager);
        CHECKOUT_Utils.saveAllSettings(prefsManager, refreshAppDataResponse.getAllSettings());
        CHECKOUT_Utils.saveAllShelvesList(refreshAppDataResponse.getAllShelves(), prefsManager);
        CHECKOUT_Utils.saveAllConditionList(refreshAppDataResponse.getAllConditions(), prefsManager);
        CHECKOUT_Utils.saveAllItemsList(refreshAppDataResponse.getItemList(), prefsManager);
        CHECKOUT_Utils.saveAllRecipientTypes(refreshAppDataResponse.getRecipientTypes(), prefsManager);
        CHECKOUT_Utils.saveUserPrivileges(prefsManager, refreshAppDataResponse.getUserPrivileges());
        CHECKOUT_Utils.saveAllLinkedAccounts(refreshAppDataResponse.getLinkedAccounts(), prefsManager);

        //Saving checkInCode and Mode
        CHECKOUT_Utils.saveAccountSettings(prefsManager, refreshAppDataResponse);

        CHECKOUT_Utils.hideProgressDialog();
        showAlert(getActivity(),true,successMessage);
    }

    /**
     * Clears the back stack down to the login screen with a logout message and finishes the host
     * activity.
     */
    @Override
    public void onSessionExpired(String strSessionMsg) {
        CHECKOUT_Utils.hideProgressDialog();
        Intent ii = new Intent(getActivity(), LoginActivity.class);
        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        ii.putExtra("key_logout", "Your session has expired. Please log in again.");
        startActivity(ii);
        getActivity().finish();
    }

    /**
     * Only hides the progress dialog; no message is shown.
     */
    @Override
    public void onServerError() {
        CHECKOUT_Utils.hideProgressDialog();
    }

    @Override
    public Context getMvpContext() {
        return getActivity();
    }

    /**
     * Show Message regarding failure of request
     * @param t
     */
    @Override
    public void onError(Throwable t) {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showAlert(getActivity(), false, CHECKOUT_Utils.getErrorMessage(t));
    }

    /**
     * Show Message when no Network Connection
     */
    @Override
    public void onNoInternetConnection() {
        CHECKOUT_Utils.hideProgressDialog();
        CHECKOUT_Utils.showNoNetworkAlert(getActivity());
    }

    /**
     * Like onServerError, only hides the progress dialog.
     */
    @Override
    public void onErrorCode(String errorCode) {
        CHECKOUT_Utils.hideProgressDialog();
    }

    /**
     * Asks the previous screen to refresh before leaving, and hides the keyboard so it does not
     * stay open over the next screen.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_back_logo})
    void goBack(){
        eventHandler.onRefreshFragment(true);
        CHECKOUT_Utils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Holds the dialog's views. It is bound by the generated
     * AddOrEditGuestFragment$AlertViewHolder_ViewBinding through ButterKnife.bind(holder, dialog).
     */
    public class AlertViewHolder {
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(butterknife.R.id.title)
        TextView mTitle;

        @BindView(R.id.message)
        TextView mMessage;
    }

    /**
     * In this fragment only onRefreshAppDataSuccess calls this, with isSuccess true, so the
     * navigation on dismissal runs only after a completed save. Failures use
     * CHECKOUT_Utils.showAlert instead.
     */
    public void showAlert(Context ctx, final boolean isSuccess, String msg) {

        if (!isAlertShown) {

            // Set before the dialog is built and reset in onDismiss, so repeated calls while one
            // dialog is open do nothing.
            isAlertShown = true;

            if (ctx != null) {

                try {

                    int width = ctx.getResources().getDisplayMetrics().widthPixels;
                    int height = ctx.getResources().getDisplayMetrics().heightPixels;

                    Dialog dialog = new Dialog(ctx, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_layout);
                    dialog.setCanceledOnTouchOutside(false);

                    AlertViewHolder alertViewHolder = new AlertViewHolder();
                    ButterKnife.bind(alertViewHolder, dialog);

                    CHECKOUT_Utils.doApplyFont(ctx, ctx.getAssets(), alertViewHolder.parentLayout);

                    // The title, its color and the icon depend on isSuccess; the message text is
                    // the same in both cases.
                    if (!isSuccess) {
                        alertViewHolder.mTitle.setText("Oops!");
                        alertViewHolder.mTitle.setTextColor(ctx.getResources().getColor(R.color.info_color));
                        alertViewHolder.imageView.setImageResource(R.drawable.ic_info_icon);
                    } else {
                        alertViewHolder.mTitle.setText("Success!");
                        alertViewHolder.mTitle.setTextColor(ctx.getResources().getColor(R.color.success_color));
                        alertViewHolder.imageView.setImageResource(R.drawable.ic_success_icon);
                    }
                    alertViewHolder.mMessage.setText(msg);

                    // Outside touches are disabled above, so tapping the content is one way to
                    // dismiss the dialog.
                    alertViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    if (dialog.getWindow() == null)
                        return;

                    // The dialog is 75% of the screen width on tablets and 90% on phones, for
                    // example 972 px on a 1080 px phone. The height wraps its content.
                    boolean isTablet = ctx.getResources().getBoolean(R.bool.isTablet);
                    int loginDialogWidth = 0;
                    if (isTablet)
                        loginDialogWidth = (int) (width * 0.75F);
                    else
                        loginDialogWidth = (int) (width * 0.9F);
                    dialog.getWindow().setLayout(loginDialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialog.show();

                    // Dismissal navigates away. In edit mode it pops back only when the back stack
                    // is non-empty. In add mode it pops this form and adds a GuestProfileFragment
                    // for the new guest id on the back stack. commitAllowingStateLoss lets the
                    // commit go through even after state was saved, and executePendingTransactions
                    // applies it at once.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isAlertShown = false;
                            CHECKOUT_Utils.hideKeyboard(getActivity());
                            if(isFromEdit){
                                if(getFragmentManager().getBackStackEntryCount() > 0) {
                                    eventHandler.onRefreshFragment(true);
                                    getFragmentManager().popBackStack();
                                }
                            }else {
                                eventHandler.onRefreshFragment(true);
                                GuestProfileFragment guestProfileFragment = new GuestProfileFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("guest_id", addedGuestId);
                                guestProfileFragment.setArguments(bundle);
                                guestProfileFragment.setEventHandler(eventHandler);
                                getFragmentManager().popBackStack();
                                final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.addToBackStack(null);
                                ft.add(R.id.realtabcontent, guestProfileFragment);
                                ft.commitAllowingStateLoss();
                                getActivity().getSupportFragmentManager().executePendingTransactions();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * These are initialized when the fragment is constructed, so they exist before onViewCreated
     * fills the view lists. The capacity of 3 does not limit how many pictures the list may hold.
     */
    private ArrayList<FrameLayout> frameImagesList = new ArrayList<>();
    private ArrayList<ImageView> imageViewImagesList = new ArrayList<>();
    private ArrayList<ProgressBar> progressBarImagesList = new ArrayList<>();
    private ArrayList<ImageView> closeImageList = new ArrayList<>();
    private ArrayList<GuestPicture> guestPicturesList = new ArrayList<>(3);
    private ArrayList<Attachment> guestPictureAttachmentList = new ArrayList<>();
    private ArrayList<Attachment> updatedGuestPicturesList = new ArrayList<>();
    private ArrayList<String> removedPicturesList = new ArrayList<>();

    /**
     * Encodes the photos off the main thread, then builds and sends the request on the main thread
     * in onPostExecute, where reading the form views is allowed.
     */
    class CovertBase64Task extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CHECKOUT_Utils.showProgressDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Converting bitmaps to base64 and adding them as attachments

            guestPictureAttachmentList.clear();

            // Only photos captured this session become attachments. Existing server pictures are
            // not resent, and removals go in a separate list. Empty slots are skipped, so photos
            // in slots 1 and 3 give a two-item list.
            if(bitmap1 != null) {
                base64Str1 = getBase64String(bitmap1);
                Attachment attachment1 = new Attachment();
                attachment1.setImageData(base64Str1);
                attachment1.setType("jpg");
                guestPictureAttachmentList.add(attachment1);
            }

            if(bitmap2 != null) {
                base64Str2 = getBase64String(bitmap2);
                Attachment attachment2 = new Attachment();
                attachment2.setImageData(base64Str2);
                attachment2.setType("jpg");
                guestPictureAttachmentList.add(attachment2);
            }

            if(bitmap3 != null) {
                base64Str3 = getBase64String(bitmap3);
                Attachment attachment3 = new Attachment();
                attachment3.setImageData(base64Str3);
                attachment3.setType("jpg");
                guestPictureAttachmentList.add(attachment3);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            AddGuestRequest addGuestRequest = new AddGuestRequest();
            addGuestRequest.setAccountId(prefsManager.get("account_id"));
            addGuestRequest.setAddress(addressET.getText().toString().trim());
            addGuestRequest.setAuthenticationToken(prefsManager.get("authentication_token"));
            addGuestRequest.setCellphone(cellphoneET.getText().toString().trim());
            addGuestRequest.setEmail(emailET.getText().toString().trim());
            addGuestRequest.setFirstName(firstNameET.getText().toString());
            addGuestRequest.setGuestNotes(notesET.getText().toString().trim());
            addGuestRequest.setLastName(lastNameET.getText().toString());
            addGuestRequest.setSessionId(prefsManager.get("session_id"));
            addGuestRequest.setUserId(prefsManager.get("user_id"));
            if(checkBoxNotifyText.isChecked())
                addGuestRequest.setSendCheckoutNonmarketingText("1");
            else
                addGuestRequest.setSendCheckoutNonmarketingText("0");

            if(checkBoxNotifyEmail.isChecked())
                addGuestRequest.setSendCheckoutNonmarketingEmail("1");
            else
                addGuestRequest.setSendCheckoutNonmarketingEmail("0");

            // An empty list is sent instead of null when there are no new photos.
            if(guestPictureAttachmentList.size() > 0)
                addGuestRequest.setAttachments(guestPictureAttachmentList);
            else
                addGuestRequest.setAttachments(new ArrayList<>());


            addGuestRequest.setDevice_type(CHECKOUT_Utils.getDeviceType());
            addGuestRequest.setApp_version(CHECKOUT_Utils.getAppVersion());

            // Edit mode adds the guest id and the removed picture ids and calls updateGuest; add
            // mode calls addGuest.
            if(isFromEdit){
                addGuestRequest.setGuestId(guestDetails.getGuestId());

                if(removedPicturesList.size() > 0)
                    addGuestRequest.setRemovedImageIdsList(removedPicturesList);
                else
                    addGuestRequest.setRemovedImageIdsList(new ArrayList<>());

                addGuestPresenter.updateGuest(null,addGuestRequest);
            }else {
                addGuestPresenter.addGuest(null, addGuestRequest);
            }
        }
    }
}
