/*
 * Screen that reads one barcode, either live from the camera or from a picked gallery image, and
 * puts its text in the activity result. It then passes the text to the listener registered with
 * ScannerManager, first giving DeeplinkUtil the chance to open it as a mini program. Fetching the
 * listener clears it in the manager, so one registration hears about at most one result.
 */
package com.alipay.iap.android.mpsuite.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alipay.iap.android.mpsuite.R;
import com.alipay.iap.android.mpsuite.deeplink.DeeplinkUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.InputStream;
import java.util.List;

public class ScanActivity extends AppCompatActivity {

	private static final String IMAGE_TYPE = "image/*";
	public static final int GALLERY_READ_REQUEST_CODE = 10;
	DecoratedBarcodeView    barcodeScannerView;
	CaptureManager capture;
    /**
     * Last decoded text; it stays null until a camera or gallery decode succeeds, and callBack
     * reports whatever it holds.
     */
    String                  codeValue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scan_activity);
		initTitle();
		// This call must stay in onCreate, because onResume and onPause use the CaptureManager it
		// creates.
		setDecodeScanner();
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(view -> openGallery());
	}

	private void initTitle() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		this.setTitle("Scan");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			callBack();
			// Up reports the current codeValue to the listener (null if nothing was decoded) and
			// finishes without setting an activity result.
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
        capture.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
        capture.onPause();
	}

	private void setDecodeScanner() {
		barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        capture.decode();
		if (barcodeScannerView != null) {
            // decodeSingle delivers only the first barcode read. The callback stores the text,
            // returns it under the result extra with result code 1, notifies the listener and
            // closes the screen.
            barcodeScannerView.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                     codeValue = result.getText();
                    Intent intent = new Intent();
                    intent.putExtra("result", codeValue);
                    setResult(1, intent);
                    callBack();
                    finish();
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> resultPoints) {
                }
            });
		}
	}

	/**
	 * to open the gallery to pick a photo.
	 */
	public void openGallery() {
		Intent photoPickerIntent = createPickGalleryIntent();
		startActivityForResult(photoPickerIntent, GALLERY_READ_REQUEST_CODE);
	}

	private static Intent createPickGalleryIntent() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		photoPickerIntent.setType(IMAGE_TYPE);
		return photoPickerIntent;
	}

	/**
	 * Load a downsampled bitmap from the given uri.
	 * @param uri the image to load
	 * @param context used to open the image stream
	 * @return the bitmap, or null if loading failed
	 */
	public static Bitmap getBitmapFromUri(Uri uri, Context context) {
		// Decodes in two passes: a bounds-only pass that reads the image size, then a full pass at
		// a sample size aimed at about 200x200. Each pass opens a new stream because the first one
		// is consumed. Any exception is printed and the method returns null.
		Bitmap result = null;
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, bounds);
			}
			bounds.inSampleSize = calculateInSampleSize(bounds, 200, 200);
			bounds.inJustDecodeBounds = false;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				result = BitmapFactory.decodeStream(in, null, bounds);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Compute the largest power-of-two sample size that keeps the image
	 * at least as large as the requested size.
	 *
	 * @param options bounds of the decoded image
	 * @param reqWidth requested width
	 * @param reqHeight requested height
	 * @return the sample size
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Example: a 1000x800 image (width x height) with 200x200 requested halves to 500x400. The
		// loop doubles to 2 (400>=200, 500>=200), then to 4 (200>=200, 250>=200), and stops
		// because 100<200, giving 4 and a 250x200 decode. A zero requested size or an image
		// already within bounds gives 1.
		int inSampleSize = 1;
		if (reqWidth != 0 && reqHeight != 0) {
			final int height = options.outHeight;
			final int width = options.outWidth;

			if (height > reqHeight || width > reqWidth) {
				final int halfHeight = height / 2;
				final int halfWidth = width / 2;

				while ((halfHeight / inSampleSize) >= reqHeight
						&& (halfWidth / inSampleSize) >= reqWidth) {
					inSampleSize *= 2;
				}
			}
		}
		return inSampleSize;
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code is not checked; a null Intent ends handling. Any failure to
        // load or decode is printed and the screen stays open for another try.
        if (requestCode == GALLERY_READ_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            try {
                Bitmap inputBMP = getBitmapFromUri(uri, this);
                DecodeImage decodeImage = new DecodeImage(inputBMP);
                codeValue = decodeImage.decodeImage().getText();
                Intent intent = new Intent();
                intent.putExtra("result", decodeImage.decodeImage().getText());
                setResult(1, intent);
                callBack();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener is looked up only here. Without one, the text is neither reported nor opened as
     * a mini program. openedMiniprogram tells the listener whether Griver already took over the
     * code.
     */
    private void callBack(){
	    boolean openedMiniprogram = false;

        ScannerListener l = ScannerManager.getInstance().getScannerListener();
        if (l != null) {

            openedMiniprogram = DeeplinkUtil.openMiniprogramIfValid(codeValue, this);

            l.scanFinished(codeValue, openedMiniprogram);
        }
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
	}

}
