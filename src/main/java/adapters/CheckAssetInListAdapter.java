/*
 * Supplies the rows of a checked-in asset list owned by a tab fragment, reusing row views through
 * a holder whose fields ButterKnife fills. The fragment's item list is read and changed in place:
 * the row checkbox writes each item's checked flag, and the arrow button moves the single expanded
 * flag between items before redrawing. An expanded row shows an edit button, which opens an update
 * fragment with this adapter registered as its handler so that doUpdateList can be called. Up to
 * three checkout images load with Glide into an expanded row, and a tapped image opens full size
 * in a dialog.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brabevio.checkoutapp.R;
import com.squareup.picasso.Picasso;

import fragments.CheckAssetInTabFragment;
import fragments.UpdateCheckOutAssetFragment;

import java.util.ArrayList;

import listeners.UpdateCheckAssetOutHandler;

import mvp.models.CheckedInAsset;
import mvp.models.CheckoutImage;

import utils.CHECKOUT_Utils;

public class CheckAssetInListAdapter extends BaseAdapter implements UpdateCheckAssetOutHandler {

    /**
     * The constructor stores the fragment's list reference as given. Flags set here on its items
     * are therefore seen by anyone holding that list, and getCount always reads its current size.
     */
    private final ArrayList<CheckedInAsset> checkAssetInList;
    private final Activity activity;
    private final LayoutInflater inflater;
    Context context;
    private boolean isTablet;
    /**
     * Holds the dialog from the most recent showImageAlert call; its dismiss listeners read this
     * field when tapped.
     */
    private Dialog dialog;
    String timezone;
    /**
     * Position of the row whose edit button was last tapped.
     */
    int editedAt;
    CheckAssetInTabFragment checkAssetInTabFragment;

    /**
     * The fragment must already be attached to an activity, because the inflater, the tablet flag
     * and the context all come from getActivity() here.
     */
    public CheckAssetInListAdapter(CheckAssetInTabFragment checkAssetInTabFragment, ArrayList<CheckedInAsset> checkAssetInList) {
        this.checkAssetInTabFragment = checkAssetInTabFragment;
        this.activity = checkAssetInTabFragment.getActivity();
        this.checkAssetInList = checkAssetInList;
        inflater = activity.getLayoutInflater();
        isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        // The Glide and Picasso requests below use this application context, so their loads follow
        // the application's lifecycle rather than the activity's.
        context = activity.getApplicationContext();
        timezone = checkAssetInTabFragment.prefsManager.get("timezone");
    }


    @Override
    public int getCount() {
        return checkAssetInList.size();
    }

    @Override
    public Object getItem(int position) {
        return checkAssetInList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    /**
     * Handler callback: asks the tab fragment to refresh with a null argument and then to clear
     * its list, in that order, and finally tells the list view to redraw.
     */
    @Override
    public void doUpdateList() {
        checkAssetInTabFragment.doRefreshData(null);
        checkAssetInTabFragment.clearList();
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row, so getView finds them once per inflated row instead of on every
     * bind.
     */
    public class LogAssetInViewHolder {

        public LogAssetInViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.borrowerNameTV)
        TextView borrowerNameTV;

        @BindView(R.id.asset_name_TV)
        TextView asset_name_TV;
        @BindView(R.id.tag_TV)
        TextView tag_TV;

        @BindView(R.id.due_dateTV)
        TextView due_dateTV;

        @BindView(R.id.facilityTV)
        TextView facilityTV;

        @BindView(R.id.log_out_checkbox)
        CheckBox logOutCheckbox;

        @BindView(R.id.row_log_out_parent_layout)
        LinearLayout parentLayout;

        @BindView(R.id.check_out_notes_TV)
        TextView check_out_notes_TV;

        @BindView(R.id.change_history_TV)
        TextView change_history_TV;

        @BindView(R.id.login_no_picture_view)
        TextView login_no_picture_view;
        @BindView(R.id.frame_login_image1)
        FrameLayout frame_login_image1;
        @BindView(R.id.login_image1_progressbar)
        ProgressBar login_image1_progressbar;
        @BindView(R.id.imageView1loginImage)
        ImageView imageView1loginImage;
        @BindView(R.id.frame_login_image2)
        FrameLayout frame_login_image2;
        @BindView(R.id.login_image2_progressbar)
        ProgressBar login_image2_progressbar;
        @BindView(R.id.imageView2loginImage)
        ImageView imageView2loginImage;
        @BindView(R.id.frame_login_image3)
        FrameLayout frame_login_image3;
        @BindView(R.id.login_image3_progressbar)
        ProgressBar login_image3_progressbar;
        @BindView(R.id.imageView3loginImage)
        ImageView imageView3loginImage;
        @BindView(R.id.loginpicturesLayout)
        LinearLayout loginpicturesLayout;
        @BindView(androidx.appcompat.R.id.expanded_menu)
        LinearLayout expanded_menu;
        @BindView(R.id.checkouenotesLL)
        LinearLayout checkouenotesLL;
        @BindView(R.id.down_arrow_btn)
        ImageView down_arrow_btn;
        @BindView(R.id.edit_button)
        ImageView edit_button;


    }

    /**
     * Loads one image URL into the given view. pbDownload is hidden only after a successful load,
     * so after a failed load the progress bar keeps whatever visibility it had.
     */
    private void loadImage(String imageUrl, ImageView imageViewDownload, ProgressBar pbDownload) {
        Glide.with(context).load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pbDownload.setVisibility(View.GONE);
                        // Returning false lets Glide still place the drawable into the view; this
                        // listener only hides the progress bar.
                        return false;
                    }
                }).into(imageViewDownload);

    }

    /**
     * Rows are recycled. Every view whose state depends on the item must therefore be set on both
     * branches, or it keeps the state of an earlier row. The picture frames are hidden first on the
     * with-images path and shown again only for images that exist. A recycled row therefore shows
     * no frame from an earlier item.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LogAssetInViewHolder holder;
        // A null view means no row is available for reuse. One is inflated, a holder is bound to
        // it, and the holder is stored as the tag, so later calls with this view skip inflation
        // and lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.row_asset_log_in_list, null);
            holder = new LogAssetInViewHolder(view);
            // Fonts are applied only at inflation; a recycled row keeps the fonts it got then.
            CHECKOUT_Utils.doApplyFont(activity, activity.getAssets(), holder.parentLayout);
            view.setTag(holder);
        } else {
            holder = (LogAssetInViewHolder) view.getTag();
        }
        CheckedInAsset checkedInAsset = checkAssetInList.get(position);
        // Recipient rows (type "r", any case) that have a recipient name show that name. All
        // others fall back to the guest name, including "r" rows whose recipient name is null, and
        // show empty text when the guest name is null too.
        if (checkedInAsset.getBorrowerType().equalsIgnoreCase("r") && checkedInAsset.getRecipientFullName() != null) {
            holder.borrowerNameTV.setText(Html.fromHtml(CHECKOUT_Utils.removeAccents(checkedInAsset.getRecipientFullName())));

        } else {
            if (checkedInAsset.getGuestFullName() != null) {
                holder.borrowerNameTV.setText(Html.fromHtml(CHECKOUT_Utils.removeAccents(checkedInAsset.getGuestFullName())));
            } else {
                holder.borrowerNameTV.setText("");
            }

        }
        holder.asset_name_TV.setText(checkedInAsset.getAssetName());
        holder.tag_TV.setText(checkedInAsset.getItemTagNumber());
        // For a recipient row with a unit number, the unit is appended after a comma. For example,
        // name N with unit 4 gives "N, 4", and a blank name with unit 4 gives ", 4".
        if (checkedInAsset.getBorrowerType().equalsIgnoreCase("r") && checkedInAsset.getUnitNumber() != null) {
            holder.borrowerNameTV.setText(holder.borrowerNameTV.getText().toString() + ", " + checkedInAsset.getUnitNumber());
        } else {
            holder.borrowerNameTV.setText(holder.borrowerNameTV.getText().toString());
        }
        holder.due_dateTV.setText(CHECKOUT_Utils.getDueDateWithSlashFormat(checkedInAsset.getDateDue()) + " ");
        holder.facilityTV.setText(" " + checkedInAsset.getItemFacilityName());
        // A null note and the literal text "null" both count as no note; in that case the label is
        // shown alone.
        if (checkedInAsset.getCheckoutNotes() != null && !checkedInAsset.getCheckoutNotes().equalsIgnoreCase("null")) {
            String checkoutNotesString = "<font color='#445C92'>" + checkedInAsset.getCheckoutNotes() + "</font>";
            holder.check_out_notes_TV.setText(Html.fromHtml("<font color='#AFB6CB'> Checkout Notes: </font>" + checkoutNotesString));
        } else {
            holder.check_out_notes_TV.setText(Html.fromHtml("<font color='#AFB6CB'> Checkout Notes: </font>"));
        }
        // Change history follows the same null and "null" rule as the notes above.
        if (checkedInAsset.getChangeHistory() != null && !checkedInAsset.getChangeHistory().equalsIgnoreCase("null")) {
            String changehistoryString = "<font color='#445C92'>" + checkedInAsset.getChangeHistory() + "</font>";
            holder.change_history_TV.setText(Html.fromHtml("<font color='#AFB6CB'> Change Hisory: </font>" + changehistoryString));

        } else {
            holder.change_history_TV.setText(Html.fromHtml("<font color='#AFB6CB'> Change Hisory: </font>"));

        }
        // The expanded flag lives on the item, not on the view, so a recycled row takes the state
        // of whichever item it now shows.
        if (checkedInAsset.isItemExpanded()) {
            holder.edit_button.setVisibility(View.VISIBLE);
            Picasso.with(context).load(R.drawable.ic_up_arrow).into(holder.down_arrow_btn);
            holder.expanded_menu.setVisibility(View.VISIBLE);
            if (checkedInAsset.getCheckoutImages() != null && checkedInAsset.getCheckoutImages().size() > 0) {
                holder.loginpicturesLayout.setVisibility(View.VISIBLE);
                // All three frames are hidden before the checks below. A frame then becomes
                // visible only when the item has an image at that index with a non-null URL.
                holder.frame_login_image1.setVisibility(View.INVISIBLE);
                holder.frame_login_image2.setVisibility(View.INVISIBLE);
                holder.frame_login_image3.setVisibility(View.INVISIBLE);
                // The no-picture text is hidden only here, when the first image has a URL.
                if (checkedInAsset.getCheckoutImages().size() > 0 && checkedInAsset.getCheckoutImages().get(0).getFileLong() != null) {
                    holder.login_no_picture_view.setVisibility(View.GONE);
                    holder.frame_login_image1.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(0).getFileLong(),holder.imageView1loginImage,holder.login_image1_progressbar);
                }
                if (checkedInAsset.getCheckoutImages().size() > 1 && checkedInAsset.getCheckoutImages().get(1).getFileLong() != null) {
                    holder.frame_login_image2.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(1).getFileLong(),holder.imageView2loginImage,holder.login_image2_progressbar);
                }
                if (checkedInAsset.getCheckoutImages().size() > 2 && checkedInAsset.getCheckoutImages().get(2).getFileLong() != null) {
                    holder.frame_login_image3.setVisibility(View.VISIBLE);
                    loadImage(checkedInAsset.getCheckoutImages().get(2).getFileLong(),holder.imageView3loginImage,holder.login_image3_progressbar);
                }
            } else {
                // Without images, the picture layout is INVISIBLE rather than GONE, so it still
                // takes its space while the no-picture text shows.
                holder.loginpicturesLayout.setVisibility(View.INVISIBLE);
                holder.frame_login_image1.setVisibility(View.INVISIBLE);
                holder.frame_login_image2.setVisibility(View.INVISIBLE);
                holder.frame_login_image3.setVisibility(View.INVISIBLE);
                holder.login_no_picture_view.setVisibility(View.VISIBLE);
            }
        } else {
            // A collapsed row hides the expanded section and the edit button, and shows the down
            // arrow.
            holder.edit_button.setVisibility(View.GONE);
            Picasso.with(context).load(R.drawable.ic_down_arrow).into(holder.down_arrow_btn);
            holder.expanded_menu.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so each one acts on the item this row shows now
        // and not on the item it showed when it was created.
        holder.logOutCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checkedInAsset.setChecked(isChecked);
            }
        });
        holder.down_arrow_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing clears only this item, while expanding first clears every item.
                // Either way, at most one item is expanded afterwards.
                if (checkedInAsset.isItemExpanded()) {
                    checkedInAsset.setItemExpanded(false);

                } else {
                    // only one row may be expanded at a time
                    for (CheckedInAsset checkedInAsset1 : checkAssetInList) {
                        checkedInAsset1.setItemExpanded(false);
                    }
                    checkedInAsset.setItemExpanded(true);

                }
                // The whole list is redrawn because the loop may have collapsed a different row
                // that is still on screen.
                notifyDataSetInvalidated();
                notifyDataSetChanged();
            }
        });
        holder.imageView1loginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image at the same index that filled this frame.
                showImageAlert(checkedInAsset.getCheckoutImages().get(0).getFileLong());
            }
        });
        holder.imageView2loginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageAlert(checkedInAsset.getCheckoutImages().get(1).getFileLong());

            }
        });
        holder.imageView3loginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageAlert(checkedInAsset.getCheckoutImages().get(2).getFileLong());

            }
        });
        holder.edit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and the item are those captured when this row was last bound.
                editedAt = position;
                UpdateCheckOutAssetFragment updateCheckOutAssetFragment = new UpdateCheckOutAssetFragment();
                Bundle bundle = new Bundle();
                // The whole item goes into the Bundle as a Serializable, under the key "item".
                bundle.putSerializable("item", checkedInAsset);

                updateCheckOutAssetFragment.setArguments(bundle);
                // Registering this adapter as the handler gives the update fragment a way to reach
                // doUpdateList.
                updateCheckOutAssetFragment.setHandler(CheckAssetInListAdapter.this);
                checkAssetInTabFragment.changeDetailsFragment(activity, updateCheckOutAssetFragment);
            }
        });
        // This runs after the new checkbox listener is attached. If it ran first, the previous
        // listener would fire and write this item's state into the item the row showed before.
        holder.logOutCheckbox.setChecked(checkedInAsset.isChecked());
        // Rows alternate backgrounds by position parity, with a separate pair of drawables on
        // tablets. For example, on a phone row 0 gets list_background_alternate and row 1 gets
        // list_backgroundcolor.
        if (!isTablet) {
            if (position % 2 == 0) {
                holder.parentLayout.setBackgroundResource(R.drawable.list_background_alternate);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.list_backgroundcolor);
            }
        } else {
            if (position % 2 == 0) {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_edittext);
            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_et);
            }

        }
        return view;
    }

    /**
     * Shows one image URL full size in a dialog; tapping either the close button or the image
     * dismisses it.
     */
    private void showImageAlert(String remote) {
        try {
            View dialogLayout = checkAssetInTabFragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_image_fullscreen, null);
            ImageView imageView = (ImageView) dialogLayout.findViewById(R.id.imageviewFull);

            Glide.with(context).load(remote)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imageView);
            AlertDialog.Builder builder = new AlertDialog.Builder(checkAssetInTabFragment.getActivity())
                    .setView(dialogLayout);
            // These listeners read the dialog field only when tapped. By then it holds the dialog
            // created below.
            dialogLayout.findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != dialog)
                        dialog.dismiss();

                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != dialog)
                        dialog.dismiss();
                }
            });

            dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
