package com.Tortadex.Gothicimages;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as its own gallery selection listener and as the click listener for the three buttons, so
 * a single instance holds all the state the callbacks below read and write.
 */
public class publicity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * These strings stay empty until onCreate copies them from preference keys written by
     * loadSettings(). Several of them serve as path pieces, MediaStore column names or placement
     * keys, so they must not be read before that copy.
     */
    String doneDefault;
    String flagsDefault;
    String renewable;
    String similarity;
    String exit;
    String launchState;
    String launchPlacement;
    String galleryPlacement;
    String resultState;
    String resultPlacement;
    String secondButtonPlacement;
    String linkedAppsState;
    String linkedAppsPlacement;
    String downloads;
    String recordPathPrefix;
    String adShownState;
    String messageState;
    String testModeTamil;
    String defaultTamil;
    String trackback;
    String mediaType;
    String shareFolder;
    String target;
    String assuming;
    String nihar;
    String jessica;
    String node;
    String colour;
    String marquis;
    String dateColumn;
    String mimeTypeColumn;
    String hunks;
    String resourceType;
    /**
     * Defaults to false. When it is true, onItemSelected starts no decode task and the preview
     * stops following the selection.
     */
    boolean harding;
    private ImageView preview;
    /**
     * The decode task for the latest selection, or null. onPostExecute clears it when it shows a
     * bitmap, and onDestroy cancels it if it is still running.
     */
    private dhanajit loadTask;
    /**
     * The bitmap currently shown in preview. It is recycled when a newer decode replaces it, so at
     * most one full-size preview is held here.
     */
    private Bitmap previewBitmap;
    private Gallery gallery;
    /**
     * thumbIds feeds the adapter and imageIds the full-size images. Both are rebuilt by
     * loadImageIds, and code indexes them with the same gallery position.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> imageIds;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    boolean beyonce;
    /**
     * Parsed in onCreate. It is the exclusive upper bound for every nextInt draw and is also
     * passed as the compress quality in shareImage.
     */
    int drawLimit;
    /**
     * The config record, parsed again from the "sunglasses" JSON in applySettings, getView and
     * showGalleryAd, so each of them sees the latest stored copy.
     */
    tapping settings;
    /**
     * Set to true by either callback of the version listener, whether the answer was data or a
     * cancellation.
     */
    boolean remoteAnswered;
    proportion shortcuts;
    long persian;
    proportion cachedRecord;
    String chooserTitle;
    /**
     * Counts getView calls since the last gallery ad. It is reset in showGallery, in onCreate and
     * after each gallery ad fires.
     */
    int viewCount = 0;
    /**
     * prefs is re-fetched from "montana" after most apply() calls, and editor is reassigned from
     * prefs.edit() in several methods. applySettings and cacheDefaultRecord write through
     * whichever editor is current at that moment.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * 1 means save and 2 means share. onRequestPermissionsResult replays that action once the
     * permission is granted.
     */
    int pendingAction;
    /**
     * Minimum config version this build accepts. A cached config older than this is applied only
     * after a newer one is downloaded.
     */
    long localVersion;
    int permissionRequestCode;
    Long cachedVersion;
    Long remoteVersion;
    /**
     * Set by saveImage and read by onImageSaved, so the name stored in "vineyard" matches the file
     * just written.
     */
    String imageName;
    tapping defaults;
    /**
     * Drawn once per launch in 1..drawLimit, then compared with settings.maria in applySettings.
     */
    long launchDraw;
    String emptyString = "";
    tapping mLocalConfig;
    String corning;
    /**
     * resumeCount separates the first resume after onCreate from later ones. galleryAds tells
     * getView whether the first gallery ad has fired yet.
     */
    long resumeCount = 0;
    long galleryAds = 0;

    /**
     * Builds the gallery screen. It resets the view counter, fills the id lists before the adapter
     * exists so getCount sees them, wires the three buttons to onClick and finds the preview view.
     */
    private void showGallery() {
        viewCount = 0;
        setContentView(R.layout.backdrop);

        loadImageIds();
        setContentView(R.layout.backdrop);

        // Reference the Gallery view
        gallery = findViewById(R.id.unemployed);

        // Set the adapter to our custom adapter (below)
        gallery.setAdapter(new ImageAdapter(this));
        // Selection changes drive onItemSelected, which starts the preview decode. With fling
        // callbacks off, a decode starts only once the gallery settles on an item, not for each
        // item passed during a fling.
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.japesh).setOnClickListener(this);
        findViewById(R.id.enron).setOnClickListener(this);
        findViewById(R.id.fitness).setOnClickListener(this);

        // Looked up after setContentView. Each dhanajit task writes its bitmap into this view.
        preview = findViewById(R.id.valid);
    }

    // Decodes a hex string by XOR-ing each byte with the repeating key.
    private static String decode(String code, String key) {
        StringBuilder str = new StringBuilder();
        // The key is doubled until it has one character per hex pair. For example, a 5-character
        // key and a 24-digit input give 12 pairs, so the key grows to 10 and then to 20
        // characters.
        while (key.length() < code.length() / 2) {
            key = key + key;
        }
        // Reads two hex digits at a time and XORs them with the key character at i / 2. An input
        // of odd length makes the last substring call throw.
        for (int i = 0; i < code.length(); i += 2) {
            int charCode = Integer.parseInt(code.substring(i, i + 2), 16);
            str.append(Character.toString((char) (charCode ^ (int) key.charAt(i / 2))));
        }
        return str.toString();
    }

    private void loadImageIds() {
        // The capacity of 24 is only an initial size, and the lists grow past it as needed. Each
        // call replaces both lists, so a repeated showGallery does not append duplicates.
        thumbIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        // The correction array fills imageIds and the macro array fills thumbIds, matching the
        // parameter order of addImageIds.
        addImageIds(getResources(), getApplication().getPackageName(), R.array.correction, R.array.macro);
    }

    // Hex-encodes the value XOR-ed with the repeating key.
    private static String encode(String value, String key) {
        String output = "";
        // The key grows by doubling until it covers every character of value. For example, a
        // 3-character key for a 7-character value becomes 6 and then 12 characters long.
        while (key.length() < value.length()) {
            key = key + key;
        }
        for (int i = 0; i < value.length(); i++) {
            Integer firstInt = Integer.valueOf(value.charAt(i));
            Integer secondInt = Integer.valueOf(key.charAt(i));
            // A result above 0xFF gives more than two hex digits, and the digit pairs no longer
            // line up when decode reads them back. The decode side assumes every character
            // XOR-ed with its key character stays below 256.
            String xor = Integer.toHexString(firstInt ^ secondInt);
            // A single hex digit is padded so each character takes exactly two digits. For
            // example, 0x7 becomes "07".
            if (xor.length() < 2) {
                xor = "0" + xor;
            }
            if (i == 0) {
                output = xor;
            } else {
                output += xor;
            }
        }
        return output;
    }

    /**
     * A name that does not resolve is skipped. That shifts later positions, so a missing entry in
     * correction misaligns imageIds with the name array saveImage() reads.
     */
    private void addImageIds(Resources rscr, String packageName, int correction, int macro) {
        // resourceType is read from preferences, so a lookup before onCreate loads it passes an
        // empty type and no name resolves.
        for (String item : rscr.getStringArray(correction)) {
            int id = rscr.getIdentifier(item, resourceType, packageName);
            if (id != 0) imageIds.add(id);
        }
        for (String _item : rscr.getStringArray(macro)) {
            int _id = rscr.getIdentifier(_item, resourceType, packageName);
            if (_id != 0) thumbIds.add(_id);
        }
    }

    /**
     * Each button acts on the gallery's current selection and relies on an item being selected.
     * Setting a wallpaper needs no storage permission, so only save and share go through the
     * permission branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.japesh:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;

            case R.id.enron:
                // From API 23 storage access needs a runtime grant. pendingAction records which
                // action to replay in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        if (saveImage(gallery.getSelectedItemPosition()))
                            onImageSaved();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveImage(gallery.getSelectedItemPosition()))
                        onImageSaved();
                }
                break;

            // Sharing uses the same permission gate as saving and records action 2 for the replay.
            case R.id.fitness:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Copies the bytes of the named raw resource as they are, without re-encoding, to a path under
     * Downloads. That path is built from Downloads + jessica + the "camper" value + assuming + the
     * image name + target + colour. It returns false only when the copy throws an IOException.
     */
    private boolean saveImage(int position) {
        InputStream raw = getResources().openRawResource(imageIds.get(position));
        Bitmap icon = BitmapFactory.decodeStream(raw);
        String[] body = getResources().getStringArray(R.array.correction);
        imageName = body[position];

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + jessica + prefs.getString("camper", emptyString) + assuming + imageName + target + colour;
        File pictures = new File(path);

        // The resource is opened a second time, by name, for the byte copy. writeImage closes this
        // stream, while raw is closed here first.
        InputStream input = getResources().openRawResource(getResources().getIdentifier(imageName, resourceType, getPackageName()));
        try {
            raw.close();
            writeImage(input, pictures);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Creates the parent directories, copies input into the file and closes both streams. The file
     * is registered with MediaStore only after it is fully written and closed.
     */
    public void writeImage(InputStream input, File pictures) throws IOException {
        pictures.getParentFile().mkdirs();
        pictures.createNewFile();
        // A file with this name from an earlier save is overwritten.
        FileOutputStream output = new FileOutputStream(pictures);
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) > 0) output.write(buffer, 0, bytesRead);
        input.close();
        output.close();
        addToMediaStore(pictures);
    }

    private void addToMediaStore(File pictures) {
        ContentValues values = new ContentValues();
        values.put(assuming + marquis, pictures.getAbsolutePath());
        values.put(mimeTypeColumn, mediaType + "/*");
        values.put(dateColumn, System.currentTimeMillis());

        // Inserts into the external images table so the saved file shows up for media apps. The
        // URI of the new row is not kept.
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void setAsWallpaper(int position) {
        // The raw resource is passed to setWallpaper as a stream, and the full-size image from
        // imageIds is used, not the thumbnail.
        try (InputStream raw = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(raw);
            // On an IOException the catch only logs it, so setResult, the counters and the next
            // screen are all skipped.
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("geological", e.getMessage());
        }
    }

    /**
     * Records a successful wallpaper and then opens olive. "vineyard" copies "ammonia", and
     * "additional" and "likelihood" each grow by one. Because onCreate resets "additional" to 0 on
     * every launch, it counts per launch while "likelihood" keeps a running total.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("vineyard", prefs.getString("ammonia", emptyString));
        editor.putLong("additional", 1 + prefs.getLong("additional", 0));
        editor.putLong("likelihood", 1 + prefs.getLong("likelihood", 0));
        editor.apply();
        // apply() updates the in-memory values at once, so reads through the re-fetched prefs
        // already see these counts.
        prefs = getSharedPreferences("montana", MODE_PRIVATE);

        Intent intent = new Intent(this, olive.class);
        startActivity(intent);
    }

    /**
     * Decodes the full image, writes it as a PNG into a cache subfolder and sends it through a
     * content URI from FileProvider. The receiver gets read access to that URI only, not to the
     * file path.
     */
    private void shareImage(int position) {
        InputStream raw = getResources().openRawResource(imageIds.get(position));
        Bitmap icon = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(getCacheDir(), shareFolder);
            cachePath.mkdirs();
            // The output path joins the folder and the file name mediaType + target + node with
            // jessica. The lookup below builds the same file with new File(dir, name), so both
            // must resolve to one file for the share to find it.
            FileOutputStream stream = new FileOutputStream(cachePath + jessica + mediaType + target + node);
            // PNG is lossless, so the encoder ignores the quality value drawLimit.
            icon.compress(Bitmap.CompressFormat.PNG, drawLimit, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(getCacheDir(), shareFolder);
        File newFile = new File(imagePath, mediaType + target + node);
        // The authority must match a FileProvider declared for this app whose paths cover the
        // cache subfolder. Otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Tortadex.Gothicimages", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider for this URI, so the chooser lists apps that
            // accept that type.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    /**
     * The save counterpart of onWallpaperSet. onCreate resets "samudrasen" on every launch, while
     * "alexandre" keeps a running total.
     */
    public void onImageSaved() {
        editor = prefs.edit();
        // "vineyard" holds the saved file's name, built the same way as the path in saveImage().
        editor.putString("vineyard", prefs.getString("fingering", emptyString) + prefs.getString("camper", emptyString) + assuming + imageName + target + colour);
        editor.putLong("samudrasen", 1 + prefs.getLong("samudrasen", 0));
        editor.putLong("alexandre", 1 + prefs.getLong("alexandre", 0));
        editor.apply();
        prefs = getSharedPreferences("montana", MODE_PRIVATE);
        Intent intent = new Intent(this, olive.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ad pacing counters start from zero on every creation, so a recreated activity
        // repeats the first-ad delay.
        resumeCount = 0;
        galleryAds = 0;
        prefs = getSharedPreferences("montana", MODE_PRIVATE);
        editor = prefs.edit();

        // The decoded config must be written before the field reads below, since they all read
        // keys that loadSettings() stores.
        loadSettings();
        doneDefault = prefs.getString("done", emptyString);
        flagsDefault = prefs.getString("chain", emptyString);
        renewable = prefs.getString("bounty", emptyString);
        similarity = prefs.getString("cyprus", emptyString);
        exit = prefs.getString("grassroots", emptyString);
        launchState = prefs.getString("clients", emptyString);
        launchPlacement = prefs.getString("seam", emptyString);
        galleryPlacement = prefs.getString("vilas", emptyString);
        resultState = prefs.getString("sharadsarat", emptyString);
        resultPlacement = prefs.getString("strategies", emptyString);
        secondButtonPlacement = prefs.getString("prospect", emptyString);
        linkedAppsState = prefs.getString("cultured", emptyString);
        linkedAppsPlacement = prefs.getString("explosive", emptyString);
        downloads = prefs.getString("wallet", emptyString);
        recordPathPrefix = prefs.getString("unknown", emptyString);
        adShownState = prefs.getString("unanswered", emptyString);
        messageState = prefs.getString("assistance", emptyString);
        testModeTamil = prefs.getString("allison", emptyString);
        defaultTamil = prefs.getString("khemchand", emptyString);
        trackback = prefs.getString("strike", emptyString);
        mediaType = prefs.getString("adjourned", emptyString);
        shareFolder = prefs.getString("obvious", emptyString);
        target = prefs.getString("undertake", emptyString);
        assuming = prefs.getString("charger", emptyString);
        nihar = prefs.getString("ranjan", emptyString);
        jessica = prefs.getString("dheer", emptyString);
        node = prefs.getString("asses", emptyString);
        colour = prefs.getString("taxpayer", emptyString);
        marquis = prefs.getString("actuarial", emptyString);
        dateColumn = prefs.getString("nimish", emptyString);
        mimeTypeColumn = prefs.getString("steak", emptyString);
        hunks = prefs.getString("frey", emptyString);
        resourceType = prefs.getString("sourcing", emptyString);
        chooserTitle = prefs.getString("capsules", emptyString);
        // These keys must hold decimal integers. If a key is missing, the fallback is doneDefault,
        // which defaults to emptyString; when that is not numeric either, parsing throws and
        // onCreate fails.
        localVersion = Long.parseLong(prefs.getString("creative", doneDefault));
        persian = Long.parseLong(prefs.getString("dominated", doneDefault));
        drawLimit = Integer.parseInt(prefs.getString("creative", doneDefault));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;

        // Initialisation happens before applySettings can run, and applySettings is the first
        // place that calls AdManager's count and load methods.
        AdManager.init(this);

        // nextInt needs drawLimit > 0 and returns 0..drawLimit-1, so the draw is 1..drawLimit. For
        // example, with drawLimit 100 it is 1..100.
        launchDraw = new Random().nextInt(drawLimit) + 1;

        // Per-launch bookkeeping. "moisture" takes launchState, "jazz" counts launches, and
        // "additional", "samudrasen" and "puts" restart at 0.
        editor = prefs.edit();
        editor.putString("moisture", launchState);
        editor.putLong("jazz", 1 + prefs.getLong("jazz", 0));
        editor.putLong("additional", 0);
        editor.putLong("samudrasen", 0);
        editor.putLong("puts", 0);

        // Each "tooth" key gets its own draw in 1..drawLimit.
        long tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + similarity, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + exit, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + launchPlacement, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + galleryPlacement, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + resultPlacement, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + secondButtonPlacement, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + linkedAppsPlacement, tooth);
        tooth = new Random().nextInt(drawLimit) + 1;
        editor.putLong("tooth" + downloads, tooth);

        // chintya and traffic are reset on every launch. applySettings() may then clear chintya or
        // set traffic for this run.
        editor.putBoolean("chintya", true);
        editor.putBoolean("traffic", false);

        // "rudra" takes the current "locker" value on every launch.
        editor.putString("rudra", prefs.getString("locker", emptyString));
        editor.apply();
        prefs = getSharedPreferences("montana", MODE_PRIVATE);

        // The gallery is built before the config check, so images show whether or not the network
        // check ever answers.
        showGallery();

        Gson gson = new Gson();
        String json;
        json = prefs.getString("sunglasses", emptyString);
        cachedRecord = new proportion();
        cachedVersion = 0L;
        // A cached config plus its version "cygwin" is used when present. With nothing stored,
        // cachedVersion stays 0.
        if (!json.equals(emptyString)) {
            // rarely holds the config and rican holds its version. The database record read below
            // has the same two parts.
            cachedRecord.rarely = gson.fromJson(json, tapping.class);
            cachedVersion = prefs.getLong("cygwin", 0);
            cachedRecord.rican = cachedVersion;
        }
        // With no usable cached config, cacheDefaultRecord() saves one built from local keys with
        // version localVersion, and that becomes the local version.
        if (cachedVersion == 0) {
            cacheDefaultRecord();
            cachedVersion = localVersion;
        }
        // The remote check needs network, then Play Services. When either is missing, or anything
        // throws, the cached config is used only if its version is at least localVersion.
        if (isNetworkAvailable()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    // Cleared so the only value compared below is the one the listener receives.
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The record lives at recordPathPrefix plus the "secure" value, and its
                    // version is the child "rican".
                    versionRef = database.getReference(recordPathPrefix + prefs.getString("secure", emptyString)).child("rican");

                    remoteAnswered = false;
                    // A single-value listener fires once and then detaches. Its callbacks run on
                    // the main thread, so they can safely touch fields and show toasts.
                    database.getReference(recordPathPrefix + prefs.getString("secure", emptyString)).child("rican").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered = true;

                                    // getValue gives null when the "rican" child does not exist.
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    // A missing remote record is created from local defaults with
                                    // version localVersion, and then treated as version
                                    // localVersion.
                                    if (remoteVersion == null) {
                                        publishDefaultRecord();
                                        remoteVersion = localVersion;
                                    }
                                    // When the versions match, the cached config is used. A remote
                                    // value of 999 also accepts the cache, but only when its
                                    // version is at least localVersion. Any other value makes
                                    // downloadRecord() download the full record.
                                    if (remoteVersion.equals(cachedVersion)) {
                                        applySettings();
                                    } else if (remoteVersion == 999 && cachedVersion >= localVersion) {
                                        applySettings();
                                    } else {
                                        downloadRecord();
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    remoteAnswered = true;
                                    // Error toasts depend on "traffic", which onCreate resets to
                                    // false on each launch and applySettings sets only in test
                                    // mode.
                                    boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                                    if (toast) {
                                        Toast.makeText(publicity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    if (cachedVersion >= localVersion) {
                                        applySettings();
                                    }
                                }
                            }
                    );
                } else {
                    boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                    if (toast) {
                        Toast.makeText(publicity.this, "dyes", Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= localVersion) {
                        applySettings();
                    }
                }
            } catch (Exception ex) {
                boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                if (toast) {
                    Toast.makeText(publicity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (cachedVersion >= localVersion) {
                    applySettings();
                }
            }
        } else {
            // Offline, nothing can be downloaded, so only a cache at least as new as localVersion
            // is applied. Otherwise applySettings does not run on this launch.
            if (cachedVersion >= localVersion) {
                applySettings();
            }
        }
    }

    /**
     * Builds the default record from local keys and writes it to the server with version
     * localVersion. The "cite", "egyptian", "courtney" and "induhasan" values must parse as longs.
     */
    private void publishDefaultRecord() {
        defaults = new tapping();
        defaults.maria = Long.parseLong(prefs.getString("cite", emptyString));
        // exclusive starts at 0 and every disputes entry is empty, so the default record defines
        // no ad entries of its own.
        defaults.exclusive = 0;
        defaults.carcinoma = Long.parseLong(prefs.getString("egyptian", emptyString));
        defaults.lavana = Long.parseLong(prefs.getString("courtney", emptyString));
        defaults.inks = Long.parseLong(prefs.getString("induhasan", emptyString));

        defaults.swimwear = prefs.getString("rumors", emptyString);
        defaults.minors = prefs.getString("anjum", emptyString);
        defaults.samoa = prefs.getString("allan", emptyString);
        // tamil takes the local default, so a default record is in test mode only when "khemchand"
        // and "allison" hold the same value.
        defaults.tamil = 		defaultTamil ;
        defaults.disputes11 = "";
        defaults.disputes12 = "";
        defaults.disputes21 = "";
        defaults.disputes22 = "";
        defaults.disputes31 = "";
        defaults.disputes32 = "";
        defaults.disputes41 = "";
        defaults.disputes42 = "";

        // Wraps the config in rarely and its version in rican, the same shape the version check
        // and downloadRecord read.
        proportion lisp1 = new proportion();
        lisp1.rican = localVersion;
        lisp1.rarely = defaults;

        // setValue replaces the whole record at this path. Its completion is not awaited, and the
        // caller treats the remote version as localVersion right away.
        database.getReference(recordPathPrefix + prefs.getString("secure", emptyString)).setValue(lisp1);

    }

    /**
     * Same default record as publishDefaultRecord(), but stored locally as JSON together with
     * version localVersion instead of being sent to the server.
     */
    private void cacheDefaultRecord() {
        defaults = new tapping();
        defaults.maria = Long.parseLong(prefs.getString("cite", emptyString));
        defaults.exclusive = 0;
        defaults.carcinoma = Long.parseLong(prefs.getString("egyptian", emptyString));
        defaults.lavana = Long.parseLong(prefs.getString("courtney", emptyString));
        defaults.inks = Long.parseLong(prefs.getString("induhasan", emptyString));

        defaults.swimwear = prefs.getString("rumors", emptyString);
        defaults.minors = prefs.getString("anjum", emptyString);
        defaults.samoa = prefs.getString("allan", emptyString);
        defaults.tamil = 		defaultTamil ;
        defaults.disputes11 = "";
        defaults.disputes12 = "";
        defaults.disputes21 = "";
        defaults.disputes22 = "";
        defaults.disputes31 = "";
        defaults.disputes32 = "";
        defaults.disputes41 = "";
        defaults.disputes42 = "";

        Gson gson = new Gson();
        String json = gson.toJson(defaults);
        // The version and the JSON are written in one apply, so later reads find both together.
        editor.putLong("cygwin", localVersion);
        editor.putString("sunglasses", json);
        editor.apply();

        prefs = getSharedPreferences("montana", MODE_PRIVATE);
    }


    /**
     * Runs only when the version check found the cache out of date. It fetches the whole record
     * from the same path the version was read from.
     */
    private void downloadRecord() {
        database.getReference(recordPathPrefix + prefs.getString("secure", emptyString)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        downloadedRecord = null;

                        // The downloaded record replaces the cached config and version before
                        // applySettings() reads it. A null record leaves everything unchanged, and
                        // applySettings() is then not called.
                        downloadedRecord = dataSnapshot.getValue(proportion.class);
                        if (downloadedRecord != null) {
                            editor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(downloadedRecord.rarely);
                            editor.putString("sunglasses", json);
                            editor.putLong("cygwin", downloadedRecord.rican);
                            editor.apply();
                            prefs = getSharedPreferences("montana", MODE_PRIVATE);
                            applySettings();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On cancellation only a fixed toast appears. applySettings is not called,
                        // so no ads are set up from this callback.
                        Toast.makeText(publicity.this, "photos", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * The latest record received by downloadRecord. It is a field so the anonymous listener can
     * assign it.
     */
    proportion downloadedRecord;

    /**
     * Requires "sunglasses" to hold JSON by now. An empty string makes Gson return null, and
     * settings.maria then throws.
     */
    private void applySettings() {
        Gson gson = new Gson();
        settings = gson.fromJson(prefs.getString("sunglasses", emptyString), tapping.class);

        // launchDraw is drawn in 1..drawLimit at launch, and chintya is cleared when the draw
        // exceeds maria. For example, with drawLimit 100 and maria 30, draws 1..30 keep it, which
        // is about 30% of launches.
        if (launchDraw > settings.maria) {
            editor.putBoolean("chintya", false);
            editor.apply();
            prefs = getSharedPreferences("montana", MODE_PRIVATE);
        }


        // When tamil equals testModeTamil, only traffic is set, which turns on the error toasts.
        // Both entries below are skipped.
        if (settings.tamil.equals(testModeTamil)) {
            editor.putBoolean("traffic", true);
            editor.apply();
            prefs = getSharedPreferences("montana", MODE_PRIVATE);
        } else {

            // A null disputes21 becomes "" before timor reads it. The launch placement uses
            // disputes21, and the gallery placement uses disputes22.
            if (settings.disputes21 == null) settings.disputes21 = "";
            timor entry;
            entry = new timor(settings.disputes21);
            boolean ok = true;

            // Each gate compares an AdManager count for this key against a limit from the entry. A
            // "thick" value of 1 or more, or a cleared chintya, also blocks it. The same four
            // checks appear in onResume and showGalleryAd and must stay in step.
            if (AdManager.getShownCount(this, launchPlacement) >= entry.maxShown)
                ok = false;

            if (AdManager.getClickCount(this, launchPlacement) >= entry.maxClicks)
                ok = false;

            if (prefs.getLong("thick", 0) >= 1)
                ok = false;

            if (!prefs.getBoolean("chintya", false))
                ok = false;

            // shouldShowAd() runs only after the four cheaper gates pass.
            if (ok)
                ok = AdManager.shouldShowAd(this, launchPlacement, entry.firstShow, entry.afterEvery, entry.maxPerDay);

            if (ok) {
                // The ad type is set before loadAd, so the load uses this entry's type, together
                // with its appId and interval.
                AdManager.setAdType(entry.adType);
                AdManager.loadAd(entry.appId, this, entry.interval, launchPlacement);
            }

            // The gallery placement uses the same four gates but no shouldShowAd check, and loads
            // without an interval. Showing it is left to showGalleryAd.
            if (settings.disputes22 == null) settings.disputes22 = "";
            entry = new timor(settings.disputes22);
            ok = true;

            if (AdManager.getShownCount(this, galleryPlacement) >= entry.maxShown)
                ok = false;

            if (AdManager.getClickCount(this, galleryPlacement) >= entry.maxClicks)
                ok = false;

            if (prefs.getLong("thick", 0) >= 1)
                ok = false;

            if (!prefs.getBoolean("chintya", false))
                ok = false;

            if (ok) {
                AdManager.setAdType(entry.adType);
                AdManager.loadAdLogged(entry.appId, this, galleryPlacement);
            }

        }

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, and it is the first entry in the request below.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult. Only its first grant result, for
     * WRITE_EXTERNAL_STORAGE, decides whether the action runs.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it. When mkdirs fails it
     * logs and returns false.
     */
    public static boolean makeDirs(String dirPath) {
        boolean ret = true;
        File file = new File(dirPath);
        if (!file.exists() && !file.mkdirs()) {
            ret = false;
            Log.e("tracy :: ", "utmost");
        }
        return ret;
    }

    /**
     * Lets the inner task store the new preview bitmap. The caller recycles the old one first, as
     * onPostExecute does.
     */
    static void setPreviewBitmap(publicity wallpaperPreview, Bitmap image) {
        wallpaperPreview.previewBitmap = image;
    }

    /**
     * Called with null when a decode completes, so onItemSelected and onDestroy see no running
     * task.
     */
    static void setLoadTask(publicity wallpaperPreview, dhanajit loadWallpaperTask) {
        wallpaperPreview.loadTask = loadWallpaperTask;
    }

    /**
     * Replays the action in pendingAction only when the first permission was granted, and a denial
     * does nothing. pendingAction is not cleared, so it keeps its last value for the next grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveImage(gallery.getSelectedItemPosition()))
                    onImageSaved();
            }
            if (pendingAction == 2)
                shareImage(gallery.getSelectedItemPosition());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Every activity result is forwarded to AdManager whatever its request code.
        AdManager.onAdActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("montana", MODE_PRIVATE);
        // resumeCount counts resumes since onCreate. The first resume follows onCreate directly and
        // is skipped.
        resumeCount = resumeCount + 1;

        prefs.getString("moisture", emptyString).equals(renewable);

        // From the second resume on, the gallery ad is reloaded when its gates pass.
        if (resumeCount > 1) {
            boolean ok = false;

            if (resumeCount == 2) {
                if (!prefs.getString("moisture", emptyString).equals(messageState))
                    prefs.getString("moisture", emptyString).equals(messageState);
                ok = true;
            }

            if (resumeCount > 2) ok = true;

            if (ok) {
                // settings is assigned only in applySettings, getView and showGalleryAd. This block
                // relies on one of them having run by the second resume.
                if (settings.disputes22 == null) settings.disputes22 = "";
                timor entry;
                entry = new timor(settings.disputes22);
                boolean show = true;

                // These are the same four gates as the gallery part of applySettings, using
                // disputes22.
                if (AdManager.getShownCount(this, galleryPlacement) >= entry.maxShown)
                    show = false;

                if (AdManager.getClickCount(this, galleryPlacement) >= entry.maxClicks)
                    show = false;

                if (prefs.getLong("thick", 0) >= 1)
                    show = false;

                if (!prefs.getBoolean("chintya", false))
                    show = false;

                // When isAdReady() is true, the calls are skipped if AdManager.lastPlacementId
                // already equals galleryPlacement. When it is false, they always run.
                if (show) {
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacementId.equals(galleryPlacement)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(entry.adType);
                            AdManager.loadAdLogged(entry.appId, this, galleryPlacement);
                        }
                    } else {
                        AdManager.setAdType(entry.adType);
                        AdManager.loadAdLogged(entry.appId, this, galleryPlacement);
                    }
                }
            }

            if (!ok) {
                finish();
            }
        }
    }

    /**
     * Ad resources are released before super.onDestroy. An unfinished decode is cancelled, so it
     * finishes through onCancelled instead of onPostExecute and never touches the preview.
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAd(this);
        super.onDestroy();

        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }
    }

    /**
     * A running decode is stopped through cancelDecode, which also cancels the task, before a new
     * task starts for this position. For example, moving quickly from item 2 to item 3 abandons
     * the decode of 2 and decodes 3.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancelDecode();
            }
        }
        if (!harding) loadTask = (dhanajit) new dhanajit(this).execute(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, including a pending update, counts as unavailable.
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Adapter over thumbIds in which both item and id are simply the position. getView also paces
     * the gallery ads by counting its own calls.
     */
    private class ImageAdapter extends BaseAdapter {
        publicity wallpaperPreview;
        ImageAdapter(publicity wallpaperPreview){
            this.wallpaperPreview = wallpaperPreview;
            this.inflater = wallpaperPreview.getLayoutInflater();
        }
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // The count follows thumbIds, which may be shorter than imageIds when some names do
            // not resolve.
            return wallpaperPreview.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;
            Gson gson = new Gson();
            // Parsed again on every call. It is null while "sunglasses" is empty, and ad pacing is
            // then skipped.
            settings = gson.fromJson(prefs.getString("sunglasses", emptyString), tapping.class);

            if (settings != null) {
                if (galleryAds == 0) {
                    // getView calls are counted. The first showGalleryAd() fires once the count
                    // passes carcinoma + 5, and each later one once it passes lavana. For example,
                    // with carcinoma 10 and lavana 20, it fires on the 16th call and then every
                    // 21st.
                    if (viewCount - 5 > settings.carcinoma) {
                        wallpaperPreview.showGalleryAd();
                        // The counter restarts, so the next gap is measured from this ad.
                        viewCount = 0;
                        galleryAds = galleryAds + 1;
                    }

                } else {
                    if (viewCount > settings.lavana) {
                        wallpaperPreview.showGalleryAd();
                        viewCount = 0;
                        galleryAds = galleryAds + 1;
                    }
                }
            }

            ImageView imageView;

            // A recycled view is reused, and only a fresh one is inflated.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.lava, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            // Thumbnails come from thumbIds while full images come from imageIds at the same
            // position. The macro and correction arrays must list matching entries in the same
            // order.
            final int resourceId = wallpaperPreview.thumbIds.get(position);
            imageView.setImageResource(resourceId);
            final Drawable iVdraw = imageView.getDrawable();
            // The drawable is null when the resource could not be loaded, and only a log entry is
            // written then.
            if (null != iVdraw) {
                iVdraw.setDither(true);
            } else {
                Log.e("mortality", String.format("boing", resourceId, position));
            }
            return imageView;
        }
    }

    /**
     * Decodes one full image from imageIds off the UI thread and shows it in preview.
     * decodeOptions lets a decode already in progress be aborted.
     */
    class dhanajit extends AsyncTask<Integer, Void, Bitmap> {
        publicity wallpaperPreview;
        BitmapFactory.Options decodeOptions;

        /**
         * requestCancelDecode asks BitmapFactory to stop the running decode, which then returns
         * null. Cancelling the task keeps a late result from being shown.
         */
        void cancelDecode() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        dhanajit(publicity wallpaperPreview) {
            this.wallpaperPreview = wallpaperPreview;
            decodeOptions = new BitmapFactory.Options();
            // Full 32-bit colour without dithering keeps the preview at the image's own quality.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(wallpaperPreview.getResources(), imageIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError outOfMemoryError) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (null == bitmap) return;

            // A bitmap that comes back after a cancel request is recycled instead of shown.
            if (isCancelled() || decodeOptions.mCancel) {
                bitmap.recycle();
            } else {
                // The previous preview bitmap is recycled, so only one full-size preview stays in
                // memory.
                if (wallpaperPreview.previewBitmap != null) wallpaperPreview.previewBitmap.recycle();
                wallpaperPreview.preview.setImageBitmap(bitmap);
                publicity.setPreviewBitmap(wallpaperPreview, bitmap);
                final Drawable iVdraw = wallpaperPreview.preview.getDrawable();
                // Filtering and dithering smooth the bitmap when the view scales it.
                iVdraw.setFilterBitmap(true);
                iVdraw.setDither(true);
                wallpaperPreview.preview.postInvalidate();
                setLoadTask(wallpaperPreview, null);
            }
        }
    }

    // Loads the encoded key/value config from the raw resource into the preferences.
    private String loadSettings() {
        BufferedReader buffReader = null;
        String value = emptyString;
        String result = value;
        try {
            InputStream inStream = getResources().openRawResource(R.raw.explaining);
            buffReader = new BufferedReader(new InputStreamReader(inStream));
            // The buffer is sized from available() and filled by a single read, and decode needs
            // the result to be whole hex pairs.
            char[] buffer = new char[inStream.available()];
            buffReader.read(buffer);
            buffReader.close();

            // The key is made by encode from two fixed strings, and decode then reverses the XOR
            // on the file contents.
            String decoded = decode(new String(buffer), encode("com.Tortadex.Gothicimages" + "go" + "og" + "le", "seg" + "am" + "ic" + "iht" + "oG." + "rep" + "apl" + "law" + "cih" + "toG." + "mo" + "c"));

            editor = prefs.edit();
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // Each line is split on double quotes, so the line "a" : "b" gives the parts "",
                // a, " : " and b, storing name a with value b. Lines with fewer than four parts
                // are skipped.
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    String name = parts[1];
                    value = parts[3];

                    // A name repeated later in the file overwrites the earlier value.
                    editor.putString(name, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("montana", MODE_PRIVATE);
        } catch (IOException ex) {
            Log.e("ContentValues", ex.getMessage());
        } finally {
            try {
                if (buffReader != null) buffReader.close();
            } catch (IOException ex) {
                Log.e("ContentValues", ex.getMessage());
            }
        }
        // Returns the empty string in every case, and onCreate ignores the return value.
        return  result;
    }

    /**
     * Called from getView when enough views have passed. It parses the config again, so it uses
     * the latest stored entry for the gallery placement.
     */
    private void showGalleryAd() {
        Gson gson = new Gson();
        settings = gson.fromJson(prefs.getString("sunglasses", emptyString), tapping.class);
        if (settings.disputes22 == null) settings.disputes22 = "";
        timor entry;
        entry = new timor(settings.disputes22);
        boolean ok = true;

        // These are the same gates as in applySettings and onResume. shouldShowAd and isAdReady run
        // only after they pass, in that order.
        if (AdManager.getShownCount(this, galleryPlacement) >= entry.maxShown)
            ok = false;

        if (AdManager.getClickCount(this, galleryPlacement) >= entry.maxClicks)
            ok = false;

        if (prefs.getLong("thick", 0) >= 1)
            ok = false;

        if (!prefs.getBoolean("chintya", false))
            ok = false;

        if (ok) ok = AdManager.shouldShowAd(this, galleryPlacement, entry.firstShow, entry.afterEvery, entry.maxPerDay);

        if (ok) ok = AdManager.isAdReady(this);

        if (ok) {
            // The ad is shown with the entry's interval only after the gates, the frequency check
            // and the readiness check have all passed.
            AdManager.showAd(this, entry.interval, galleryPlacement);
        }

    }

}
