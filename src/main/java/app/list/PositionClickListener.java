/*
 * Dispatches taps from several list adapters by action. Action 0 counts a backup entry's call
 * through BackupCounterTask and opens the dialer. Action 1 removes a product from the shared cart
 * list and refreshes the cart and home screens. Action 2 builds a dialog that shows a line's
 * verification photo and a Code 128 barcode drawn from its barcode value. Any other value opens a
 * service's first image full screen. holder, position and action are fixed at construction, so a
 * tap reads whatever entry sits at that position at that moment.
 */
package app.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.items.ItemBackupList;
import com.telvovio.telvovio_user.items.ItemFactor;
import com.telvovio.telvovio_user.items.ItemService;
import com.telvovio.telvovio_user.ui.BackupActivity;
import com.telvovio.telvovio_user.ui.MainActivity;
import com.telvovio.telvovio_user.ui.ShowPictureActivity;
import com.telvovio.telvovio_user.utils.Constant;

import com.google.zxing.BarcodeFormat;
import base.BaseActivity;
import com.google.zxing.MultiFormatWriter;
import com.squareup.picasso.Picasso;
import com.google.zxing.common.BitMatrix;
import app.task.BackupCounterTask;

/**
 * Shared click handler. The action value decides which adapter type holder is cast to, so each
 * action must be paired with the matching adapter or the cast throws.
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * The adapter whose items are read. Action 0 and the default need a ViewTypeAdapter, action 1
     * a MultiTypeAdapter, and action 2 an IndexListAdapter.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter holder;
    public final int position;
    public final int action;

    public PositionClickListener(androidx.recyclerview.widget.RecyclerView.Adapter holder, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:

                //item click
                ViewTypeAdapter orderAdapter = (ViewTypeAdapter) holder;

                // The counter task for this backup entry is started before the dialer opens.
                // ACTION_DIAL only pre-fills the number and needs no call permission.
                BackupCounterTask backupCounterTask = new BackupCounterTask();
                // IdleListener kind 5 discards the task's outcome, so the dialer opens whatever
                // the counter request returns.
                backupCounterTask.callback = new IdleListener(5);
                // The entry's id is the task's only parameter.
                backupCounterTask.execute(new String[]{((ItemBackupList) orderAdapter.items.get(position)).getId()});

                // The adapter's context must be a BackupActivity for the cast on the startActivity
                // call.
                Uri number = Uri.parse("tel:" + ((ItemBackupList) orderAdapter.items.get(position)).getMobile());
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                ((BackupActivity) orderAdapter.context).startActivity(callIntent);
                break;

            case 1:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) holder;
                // The listener's target must be the MainActivity, and its extra an array whose
                // first element is the adapter to refresh.
                ResultListener listener = (ResultListener) multiTypeAdapter.listener;
                // Does nothing when the adapter has no listener.
                if (listener != null) {
                    ItemService item = (ItemService) multiTypeAdapter.items.get(position);
                    // After the item is removed, the array's first adapter is notified so the
                    // removed row disappears from the cart list.
                    MainActivity mainActivity = (MainActivity) listener.target;
                    // Removes by equals on the item object, not by the id comparison the other
                    // handlers use.
                    Constant.arrayList_service_product_select_factor.remove(item);
                    ((MultiTypeAdapter[]) listener.extra)[0].notifyDataSetChanged();
                    // When the last item is gone, the category selection is cleared, the factor
                    // panel is hidden and the dialog is dismissed.
                    if (Constant.arrayList_service_product_select_factor.size() == 0) {
                        // These steps run only for the removal that empties the list.
                        Constant.arrayList_service_cat_select.clear();
                        // The counter text is reset to "0".
                        mainActivity.titleTextQ0.setText("0");
                        mainActivity.rowZRelative.setVisibility(View.GONE);
                        mainActivity.serviceAdapter.notifyDataSetChanged();
                        mainActivity.dialogZ.dismiss();
                    }
                    // The home service list is refreshed after every removal, so when the cart has
                    // just emptied it is notified twice.
                    mainActivity.serviceAdapter.notifyDataSetChanged();
                }
                break;
            case 2:

                IndexListAdapter transactionAdapter = (IndexListAdapter) holder;
                // An empty string hides the matching image. A null value throws at equals below.
                String File_verification = ((ItemFactor.Index) transactionAdapter.items.get((position))).file_verification;
                String barcode_verification = ((ItemFactor.Index) transactionAdapter.items.get((position))).barcode_verification;

                // Each tap builds a new dialog and stores it on the adapter in place of the
                // previous one.
                transactionAdapter.dialog = new Dialog(transactionAdapter.activity);
                transactionAdapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                transactionAdapter.dialog.setCancelable(true);
                transactionAdapter.dialog.setContentView(R.layout.dialog_cart_info);

                ImageView noti_imgX = (ImageView) transactionAdapter.dialog.findViewById(R.id.noti_img);
                ImageView logoImg = (ImageView) transactionAdapter.dialog.findViewById(R.id.logoImg);
                Button btn_no = (Button) transactionAdapter.dialog.findViewById(R.id.btn_no);


                // The close button's handler gets the adapter, which now holds this dialog.
                btn_no.setOnClickListener(new ActionClickListener(transactionAdapter, 0));


                if (File_verification.equals("")) {
                    logoImg.setVisibility(View.GONE);
                } else {
                    // The photo loads asynchronously from the image server prefix plus the file
                    // name.
                    Picasso.with(transactionAdapter.activity)
                            .load(Constant.SERVER_IMAGE + File_verification)
                            .into(logoImg, null);
                }
                if (barcode_verification.equals("")) {
                    noti_imgX.setVisibility(View.GONE);
                } else {
                    try {
                        // MultiFormatWriter picks the Code 128 writer from the format argument
                        // passed to encode.
                        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
                        // Encoded as CODE_128 at 800x250. The bitmap adds 80 px under the bars for
                        // the text, whose baseline sits at height + 55, e.g. 305 in a 330 px
                        // bitmap.
                        BitMatrix bitMatrix = qrCodeWriter.encode(barcode_verification, BarcodeFormat.CODE_128, 800, 250);

                        int width = bitMatrix.getWidth();
                        int height = bitMatrix.getHeight();
                        // ARGB_8888 uses 4 bytes per pixel. When the matrix matches the requested
                        // 800 by 250, the bitmap is 800 x 330 x 4 = 1,056,000 bytes.
                        Bitmap bmp = Bitmap.createBitmap(width, height + 80, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bmp);
                        // The canvas is filled white first, so only the set modules need to be
                        // drawn in black.
                        canvas.drawColor(Color.WHITE);

                        Paint paint = new Paint();
                        paint.setColor(Color.BLACK);

                        // One check per pixel, e.g. 800 * 250 = 200,000 for the requested size.
                        for (int x = 0; x < width; x++) {
                            for (int y = 0; y < height; y++) {
                                if (bitMatrix.get(x, y)) {
                                    canvas.drawPoint(x, y, paint);
                                }
                            }
                        }

                        // barcode value printed as text below the bars
                        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setColor(Color.BLACK);
                        textPaint.setTextSize(40);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(barcode_verification, width / 2f, height + 55, textPaint);

                        noti_imgX.setImageBitmap(bmp);
                    } catch (Exception e) {
                        // Any encoding failure, such as a character Code 128 cannot hold, is
                        // printed and leaves the barcode image empty. The dialog still opens.
                        e.printStackTrace();
                    }
                }

                // Tapping the photo opens it full screen through GuideStartRunnable kind 1 with
                // this adapter and the file name. A hidden photo receives no taps.
                logoImg.setOnClickListener(new GuideStartRunnable(1, transactionAdapter, File_verification));

                // The window background is made transparent so only the layout's own background
                // shows; the dialog spans the full width and wraps its height.
                transactionAdapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Window window2 = transactionAdapter.dialog.getWindow();
                window2.setGravity(Gravity.CENTER);
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                transactionAdapter.dialog.show();


                break;

            default:
                //item image click
                ViewTypeAdapter adapter2 = (ViewTypeAdapter) holder;
                // The stored first image value goes into url without a server prefix, and "0" goes
                // in as the file extra.
                Bundle bundle = new Bundle();
                // Always opens the first image, so an empty image list throws here.
                bundle.putString("url", ((ItemService) adapter2.items.get((position))).getArrayListImage().get(0));
                bundle.putString("file", "0");
                // The adapter's context must be a BaseActivity.
                Context context = (BaseActivity) adapter2.context;
                Intent intent = new Intent(context, ShowPictureActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }// end of onclick
}
