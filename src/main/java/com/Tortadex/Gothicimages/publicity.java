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

public class publicity extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String french;
    String purchase;
    String renewable;
    String similarity;
    String exit;
    String skateboard;
    String alot;
    String trajectory;
    String steven;
    String warming;
    String florida;
    String sean;
    String fraternity;
    String downloads;
    String attorneys;
    String jeep;
    String layouts;
    String matching;
    String hansard;
    String trackback;
    String selective;
    String extended;
    String target;
    String assuming;
    String nihar;
    String jessica;
    String node;
    String colour;
    String marquis;
    String superior;
    String cello;
    String hunks;
    String mister;
    boolean harding;
    private ImageView unsure;
    private dhanajit utterly;
    private Bitmap nicaragua;
    private Gallery always;
    private ArrayList<Integer> stimuli;
    private ArrayList<Integer> patch;
    FirebaseDatabase assume;
    DatabaseReference inbox;
    boolean beyonce;
    int lindsay;
    tapping barnes;
    boolean sugar;
    proportion shortcuts;
    long persian;
    proportion lisp;
    String feeders;
    int options = 0;
    SharedPreferences orchestra;
    SharedPreferences.Editor authority;
    int bail;
    long crank;
    int vocabulary;
    Long poses;
    Long akroor;
    String sleepy;
    tapping hereby;
    long middletown;
    String washing = "";
    tapping mLocalConfig;
    String corning;
    long dade = 0;
    long abide = 0;

    private void term() {
        options = 0;
        setContentView(R.layout.backdrop);

        unite();
        setContentView(R.layout.backdrop);

        // Reference the Gallery view
        always = (Gallery) findViewById(R.id.unemployed);

        // Set the adapter to our custom adapter (below)
        always.setAdapter(new ImageAdapter(this));
        always.setOnItemSelectedListener(this);
        always.setCallbackDuringFling(false);

        findViewById(R.id.japesh).setOnClickListener(this);
        findViewById(R.id.enron).setOnClickListener(this);
        findViewById(R.id.fitness).setOnClickListener(this);

        unsure = (ImageView) findViewById(R.id.valid);
    }

    // Decodes a hex string by XOR-ing each byte with the repeating key.
    private static String fulfilling(String code, String key) {
        StringBuilder str = new StringBuilder();
        // The key is doubled until it has at least one character per decoded byte. For example, 8
        // hex digits are 4 bytes, so the key "ab" becomes "abab".
        while (key.length() < code.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < code.length(); i += 2) {
            // Every two hex digits make one byte, which is XOR-ed with the key character at the
            // same byte index. The code string must have even length, or the last substring call
            // throws.
            int charCode = Integer.parseInt(code.substring(i, i + 2), 16);
            str.append(Character.toString((char) (charCode ^ (int) key.charAt(i / 2))));
        }
        return str.toString();
    }

    private void unite() {
        stimuli = new ArrayList<Integer>(24);
        patch = new ArrayList<Integer>(24);
        caused(getResources(), getApplication().getPackageName(), R.array.correction, R.array.macro);
    }

    // Hex-encodes the value XOR-ed with the repeating key.
    private static String someone(String value, String key) {
        String output = "";
        // One key character is used per value character, so the key is doubled until it is at
        // least as long as the value.
        while (key.length() < value.length()) {
            key = key + key;
        }
        for (int i = 0; i < value.length(); i++) {
            Integer firstInt = Integer.valueOf(value.charAt(i));
            Integer secondInt = Integer.valueOf(key.charAt(i));
            // A result above 0xFF gives more than two hex digits, and the digit pairs no longer
            // line up when fulfilling reads them back. The decode side assumes every character
            // XOR-ed with its key character stays below 256.
            String xor = Integer.toHexString(firstInt ^ secondInt);
            // Single-digit results are zero-padded so each character takes exactly two digits. For
            // example, 'A' (0x41) ^ 'B' (0x42) = 0x03 and is written as "03".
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
     * correction misaligns patch with the name array scans() reads.
     */
    private void caused(Resources rscr, String packageName, int correction, int macro) {
        for (String item : rscr.getStringArray(correction)) {
            int id = rscr.getIdentifier(item, mister, packageName);
            if (id != 0) patch.add(id);
        }
        for (String _item : rscr.getStringArray(macro)) {
            int _id = rscr.getIdentifier(_item, mister, packageName);
            if (_id != 0) stimuli.add(_id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.japesh:
                horses(always.getSelectedItemPosition());
                break;

            case R.id.enron:
                // From API 23 storage access needs a runtime grant. bail records which action to
                // replay in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (enjoy()) {
                        if (scans(always.getSelectedItemPosition()))
                            agniprava();
                    } else {
                        bail = 1;
                        vogue();
                    }
                } else {
                    if (scans(always.getSelectedItemPosition()))
                        agniprava();
                }
                break;

            case R.id.fitness:
                if (Build.VERSION.SDK_INT >= 23) {
                    if (enjoy()) {
                        tuscany(always.getSelectedItemPosition());
                    } else {
                        bail = 2;
                        vogue();
                    }
                } else {
                    tuscany(always.getSelectedItemPosition());
                }
                break;
        }
    }

    private boolean scans(int position) {
        InputStream raw = getResources().openRawResource(patch.get(position));
        Bitmap icon = BitmapFactory.decodeStream(raw);
        String[] body = getResources().getStringArray(R.array.correction);
        sleepy = body[position];

        // The path is assembled from decoded config strings. The saved name is the correction
        // entry at the selected position.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + jessica + orchestra.getString("camper", washing) + assuming + sleepy + target + colour;
        File pictures = new File(path);

        InputStream input = getResources().openRawResource(getResources().getIdentifier(sleepy, mister, getPackageName()));
        try {
            raw.close();
            hydrogen(input, pictures);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void hydrogen(InputStream input, File pictures) throws IOException {
        pictures.getParentFile().mkdirs();
        pictures.createNewFile();
        // A file with this name from an earlier save is overwritten.
        FileOutputStream output = new FileOutputStream(pictures);
        byte[] buffer = new byte[1024];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) > 0) output.write(buffer, 0, bytesRead);
        input.close();
        output.close();
        // After writing, the file is registered with MediaStore so gallery apps can find it.
        chandrakumar(pictures);
    }

    private void chandrakumar(File pictures) {
        ContentValues values = new ContentValues();
        // Column names and the MIME type come from decoded config. The date is in milliseconds.
        values.put(assuming + marquis, pictures.getAbsolutePath());
        values.put(cello, selective + "/*");
        values.put(superior, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void horses(int position) {
        // The raw resource is passed to setWallpaper as a stream, and the full-size image from
        // patch is used, not the thumbnail.
        try (InputStream raw = getResources().openRawResource(patch.get(position))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            month();
        } catch (IOException e) {
            Log.e("geological", e.getMessage());
        }
    }

    public void month() {
        authority = orchestra.edit();
        authority.putString("vineyard", orchestra.getString("ammonia", washing));
        // Both counters grow by one per wallpaper set, starting from 0 when absent.
        authority.putLong("additional", 1 + orchestra.getLong("additional", 0));
        authority.putLong("likelihood", 1 + orchestra.getLong("likelihood", 0));
        authority.apply();
        orchestra = getSharedPreferences("montana", MODE_PRIVATE);

        Intent intent = new Intent(this, olive.class);
        startActivity(intent);
    }

    private void tuscany(int position) {
        InputStream raw = getResources().openRawResource(patch.get(position));
        Bitmap icon = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(getCacheDir(), extended);
            cachePath.mkdirs();
            // The file name must match newFile below, since the share URI points at that path.
            FileOutputStream stream = new FileOutputStream(cachePath + jessica + selective + target + node);
            // PNG is lossless, so the quality argument has no effect here.
            icon.compress(Bitmap.CompressFormat.PNG, lindsay, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(getCacheDir(), extended);
        File newFile = new File(imagePath, selective + target + node);
        // This authority must match the one declared for the FileProvider, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Tortadex.Gothicimages", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, feeders));
        }
    }

    public void agniprava() {
        authority = orchestra.edit();
        // "vineyard" holds the saved file's name, built the same way as the path in scans().
        authority.putString("vineyard", orchestra.getString("fingering", washing) + orchestra.getString("camper", washing) + assuming + sleepy + target + colour);
        authority.putLong("samudrasen", 1 + orchestra.getLong("samudrasen", 0));
        authority.putLong("alexandre", 1 + orchestra.getLong("alexandre", 0));
        authority.apply();
        orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        Intent intent = new Intent(this, olive.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dade = (long) 0;
        abide = (long) 0;
        orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        authority = orchestra.edit();

        // The decoded config must be written before the field reads below, since they all read
        // keys that bearing() stores.
        bearing();
        french = orchestra.getString("done", washing);
        purchase = orchestra.getString("chain", washing);
        renewable = orchestra.getString("bounty", washing);
        similarity = orchestra.getString("cyprus", washing);
        exit = orchestra.getString("grassroots", washing);
        skateboard = orchestra.getString("clients", washing);
        alot = orchestra.getString("seam", washing);
        trajectory = orchestra.getString("vilas", washing);
        steven = orchestra.getString("sharadsarat", washing);
        warming = orchestra.getString("strategies", washing);
        florida = orchestra.getString("prospect", washing);
        sean = orchestra.getString("cultured", washing);
        fraternity = orchestra.getString("explosive", washing);
        downloads = orchestra.getString("wallet", washing);
        attorneys = orchestra.getString("unknown", washing);
        jeep = orchestra.getString("unanswered", washing);
        layouts = orchestra.getString("assistance", washing);
        matching = orchestra.getString("allison", washing);
        hansard = orchestra.getString("khemchand", washing);
        trackback = orchestra.getString("strike", washing);
        selective = orchestra.getString("adjourned", washing);
        extended = orchestra.getString("obvious", washing);
        target = orchestra.getString("undertake", washing);
        assuming = orchestra.getString("charger", washing);
        nihar = orchestra.getString("ranjan", washing);
        jessica = orchestra.getString("dheer", washing);
        node = orchestra.getString("asses", washing);
        colour = orchestra.getString("taxpayer", washing);
        marquis = orchestra.getString("actuarial", washing);
        superior = orchestra.getString("nimish", washing);
        cello = orchestra.getString("steak", washing);
        purchase = orchestra.getString("chain", washing);
        hunks = orchestra.getString("frey", washing);
        mister = orchestra.getString("sourcing", washing);
        feeders = orchestra.getString("capsules", washing);
        // These keys must hold decimal integers. If a key is missing, the fallback is french,
        // which defaults to washing; when that is not numeric either, parsing throws and onCreate
        // fails.
        crank = Long.parseLong(orchestra.getString("creative", french));
        persian = Long.parseLong(orchestra.getString("dominated", french));
        lindsay = Integer.parseInt(orchestra.getString("creative", french));
        lindsay = Integer.parseInt(orchestra.getString("creative", french));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        options = 0;

        AdManager.init(this);

        // nextInt needs lindsay > 0 and returns 0..lindsay-1, so the draw is 1..lindsay. For
        // example, with lindsay 100 it is 1..100.
        middletown = new Random().nextInt((int) lindsay) + 1;

        // Per-launch counters are reset here, and "jazz" counts launches.
        authority = orchestra.edit();
        authority.putString("moisture", skateboard);
        authority.putLong("jazz", 1 + orchestra.getLong("jazz", 0));
        authority.putLong("additional", 0);
        authority.putLong("samudrasen", 0);
        authority.putLong("puts", 0);

        // Each "tooth" key gets its own draw in 1..lindsay.
        long tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + similarity, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + exit, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + alot, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + trajectory, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + warming, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + florida, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + fraternity, tooth);
        tooth = (long) new Random().nextInt((int) lindsay) + 1;
        authority.putLong("tooth" + downloads, tooth);

        // chintya and traffic are reset on every launch. affiliate() may then clear chintya or set
        // traffic for this run.
        authority.putBoolean("chintya", true);
        authority.putBoolean("traffic", false);

        authority.putString("rudra", orchestra.getString("locker", washing));
        authority.apply();
        orchestra = getSharedPreferences("montana", MODE_PRIVATE);

        // The gallery is built only after the preferences are written, because getView reads
        // "sunglasses" on its first call.
        term();

        Gson gson = new Gson();
        String json;
        json = orchestra.getString("sunglasses", washing);
        lisp = new proportion();
        poses = (long) 0;
        // A cached config plus its version "cygwin" is used when present. With nothing stored,
        // poses stays 0.
        if (!json.equals(washing)) {
            lisp.rarely = gson.fromJson(json, tapping.class);
            poses = orchestra.getLong("cygwin", 0);
            lisp.rican = poses;
        }
        // With no usable cached config, modified() saves one built from local keys with version
        // crank, and that becomes the local version.
        if (poses == 0) {
            modified();
            poses = crank;
        }
        // The remote check needs network, then Play Services. When either is missing, or anything
        // throws, the cached config is used only if its version is at least crank.
        if (assemblies()) {
            try {
                if (montreal(this)) {
                    akroor = null;
                    assume = FirebaseDatabase.getInstance();
                    inbox = assume.getReference(attorneys + orchestra.getString("secure", washing)).child("rican");

                    sugar = false;
                    assume.getReference(attorneys + orchestra.getString("secure", washing)).child("rican").addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    sugar = true;

                                    // The "rican" child holds the remote version number.
                                    akroor = dataSnapshot.getValue(Long.class);
                                    // A missing remote record is created from local defaults with
                                    // version crank, and then treated as version crank.
                                    if (akroor == null) {
                                        populated();
                                        akroor = new Long(crank);
                                    }
                                    // When the versions match, the cached config is used. A remote
                                    // value of 999 also accepts the cache, but only when its
                                    // version is at least crank. Any other value makes sporting()
                                    // download the full record.
                                    if (akroor.equals(poses)) {
                                        affiliate();
                                    } else if (akroor == 999 && poses >= crank) {
                                        affiliate();
                                    } else {
                                        sporting();
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    sugar = true;
                                    boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                                    if (toast) {
                                        Toast.makeText(publicity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    if (poses >= crank) {
                                        affiliate();
                                    }
                                }
                            }
                    );
                } else {
                    boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                    if (toast) {
                        Toast.makeText(publicity.this, "dyes", Toast.LENGTH_LONG).show();
                    }
                    if (poses >= crank) {
                        affiliate();
                    }
                }
            } catch (Exception ex) {
                boolean toast = getSharedPreferences("montana", MODE_PRIVATE).getBoolean("traffic", false);
                if (toast) {
                    Toast.makeText(publicity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (poses >= crank) {
                    affiliate();
                }
            }
        } else {
            if (poses >= crank) {
                affiliate();
            }
        }
    }

    /**
     * Builds the default record from local keys and writes it to the server with version crank.
     * The "cite", "egyptian", "courtney" and "induhasan" values must parse as longs.
     */
    private void populated() {
        hereby = new tapping();
        hereby.maria = Long.parseLong(orchestra.getString("cite", washing));
        hereby.exclusive = 0;
        hereby.carcinoma = Long.parseLong(orchestra.getString("egyptian", washing));
        hereby.lavana = Long.parseLong(orchestra.getString("courtney", washing));
        hereby.inks = Long.parseLong(orchestra.getString("induhasan", washing));

        hereby.swimwear = orchestra.getString("rumors", washing);
        hereby.minors = orchestra.getString("anjum", washing);
        hereby.samoa = orchestra.getString("allan", washing);
        hereby.tamil = 		hansard ;
        hereby.disputes11 = "";
        hereby.disputes12 = "";
        hereby.disputes21 = "";
        hereby.disputes22 = "";
        hereby.disputes31 = "";
        hereby.disputes32 = "";
        hereby.disputes41 = "";
        hereby.disputes42 = "";

        proportion lisp1 = new proportion();
        lisp1.rican = crank;
        lisp1.rarely = hereby;

        assume.getReference(attorneys + orchestra.getString("secure", washing)).setValue(lisp1);

    }

    /**
     * Same default record as populated(), but stored locally as JSON together with version crank
     * instead of being sent to the server.
     */
    private void modified() {
        hereby = new tapping();
        hereby.maria = Long.parseLong(orchestra.getString("cite", washing));
        hereby.exclusive = 0;
        hereby.carcinoma = Long.parseLong(orchestra.getString("egyptian", washing));
        hereby.lavana = Long.parseLong(orchestra.getString("courtney", washing));
        hereby.inks = Long.parseLong(orchestra.getString("induhasan", washing));

        hereby.swimwear = orchestra.getString("rumors", washing);
        hereby.minors = orchestra.getString("anjum", washing);
        hereby.samoa = orchestra.getString("allan", washing);
        hereby.tamil = 		hansard ;
        hereby.disputes11 = "";
        hereby.disputes12 = "";
        hereby.disputes21 = "";
        hereby.disputes22 = "";
        hereby.disputes31 = "";
        hereby.disputes32 = "";
        hereby.disputes41 = "";
        hereby.disputes42 = "";

        Gson gson = new Gson();
        String json = gson.toJson(hereby);
        authority.putLong("cygwin", crank);
        authority.putString("sunglasses", json);
        authority.apply();

        orchestra = getSharedPreferences("montana", MODE_PRIVATE);
    }


    private void sporting() {
        assume.getReference(attorneys + orchestra.getString("secure", washing)).addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        kuval = null;

                        // The downloaded record replaces the cached config and version before
                        // affiliate() reads it. A null record leaves everything unchanged, and
                        // affiliate() is then not called.
                        kuval = dataSnapshot.getValue(proportion.class);
                        if (kuval != null) {
                            authority = orchestra.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(kuval.rarely);
                            authority.putString("sunglasses", json);
                            authority.putLong("cygwin", kuval.rican);
                            authority.apply();
                            orchestra = getSharedPreferences("montana", MODE_PRIVATE);
                            affiliate();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(publicity.this, "photos", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    proportion kuval;

    /**
     * Requires "sunglasses" to hold JSON by now. An empty string makes Gson return null, and
     * barnes.maria then throws.
     */
    private void affiliate() {
        Gson gson = new Gson();
        String json = orchestra.getString("sunglasses", washing);
        barnes = gson.fromJson(orchestra.getString("sunglasses", washing), tapping.class);

        // middletown is drawn in 1..lindsay at launch, and chintya is cleared when the draw
        // exceeds maria. For example, with lindsay 100 and maria 30, draws 1..30 keep it, which is
        // about 30% of launches.
        if (middletown > barnes.maria) {
            authority.putBoolean("chintya", false);
            authority.apply();
            orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        }


        // When tamil equals matching, only traffic is set, which turns on the error toasts. Both
        // entries below are skipped.
        if (barnes.tamil.equals(matching)) {
            authority.putBoolean("traffic", true);
            authority.apply();
            orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        } else {

            // A null entry is treated as empty before timor parses it.
            if (barnes.disputes21 == null) barnes.disputes21 = "";
            timor entry;
            entry = new timor(barnes.disputes21);
            boolean ok = true;

            // Each gate compares a AdManager count for this key against a limit from the entry. A
            // "thick" value of 1 or more, or a cleared chintya, also blocks it. The same four
            // checks appear in onResume and wednesday and must stay in step.
            if (AdManager.getShownCount(this, alot) >= entry.maxShown)
                ok = false;

            if (AdManager.getClickCount(this, alot) >= entry.maxClicks)
                ok = false;

            if (orchestra.getLong("thick", 0) >= 1)
                ok = false;

            if (!orchestra.getBoolean("chintya", false))
                ok = false;

            // shouldShowAd() runs only after the four cheaper gates pass.
            if (ok)
                ok = AdManager.shouldShowAd(this, alot, entry.firstShow, entry.afterEvery, entry.maxPerDay);

            if (ok) {
                AdManager.setAdType(entry.adType);
                AdManager.loadAd(entry.appId, this, entry.interval, alot);
            }

            if (barnes.disputes22 == null) barnes.disputes22 = "";
            entry = new timor(barnes.disputes22);
            ok = true;

            if (AdManager.getShownCount(this, trajectory) >= entry.maxShown)
                ok = false;

            if (AdManager.getClickCount(this, trajectory) >= entry.maxClicks)
                ok = false;

            if (orchestra.getLong("thick", 0) >= 1)
                ok = false;

            if (!orchestra.getBoolean("chintya", false))
                ok = false;

            if (ok) {
                AdManager.setAdType(entry.adType);
                AdManager.loadAdLogged(entry.appId, this, trajectory);
            }

        }

    }

    /**
     * Only the write permission decides whether saving and sharing run directly.
     */
    public boolean enjoy() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void vogue() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                vocabulary);
    }

    public static boolean lever(String dirPath) {
        boolean ret = true;
        File file = new File(dirPath);
        // Returns true when the directory already exists or was created.
        if (!file.exists() && !file.mkdirs()) {
            ret = false;
            Log.e("tracy :: ", "utmost");
        }
        return ret;
    }

    static void setPreviewBitmap(publicity wallpaperPreview, Bitmap image) {
        wallpaperPreview.nicaragua = image;
    }

    static void setLoadTask(publicity wallpaperPreview, dhanajit loadWallpaperTask) {
        wallpaperPreview.utterly = loadWallpaperTask;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the first requested permission's result is checked before the pending action is
        // replayed.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (bail == 1) {
                if (scans(always.getSelectedItemPosition()))
                    agniprava();
            }
            if (bail == 2)
                tuscany(always.getSelectedItemPosition());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        AdManager.onAdActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        // dade counts resumes since onCreate. The first resume follows onCreate directly and is
        // skipped.
        dade = dade + 1;

        orchestra.getString("moisture", washing).equals(renewable);

        if (dade > 1) {
            boolean ok = false;

            if (dade == 2) {
                if (!orchestra.getString("moisture", washing).equals(layouts))
                    orchestra.getString("moisture", washing).equals(layouts);
                ok = true;
            }

            if (dade > 2) ok = true;

            if (ok) {
                // barnes is assigned only in affiliate, getView and wednesday. This block relies
                // on one of them having run by the second resume.
                if (barnes.disputes22 == null) barnes.disputes22 = "";
                timor entry;
                entry = new timor(barnes.disputes22);
                boolean show = true;

                if (AdManager.getShownCount(this, trajectory) >= entry.maxShown)
                    show = false;

                if (AdManager.getClickCount(this, trajectory) >= entry.maxClicks)
                    show = false;

                if (orchestra.getLong("thick", 0) >= 1)
                    show = false;

                if (!orchestra.getBoolean("chintya", false))
                    show = false;

                // When isAdReady() is true, the calls are skipped if AdManager.lastPlacementId already equals
                // trajectory. When it is false, they always run.
                if (show) {
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacementId.equals(trajectory)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(entry.adType);
                            AdManager.loadAdLogged(entry.appId, this, trajectory);
                        }
                    } else {
                        AdManager.setAdType(entry.adType);
                        AdManager.loadAdLogged(entry.appId, this, trajectory);
                    }
                }
            }

            if (!ok) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAd(this);
        super.onDestroy();

        if (utterly != null) {
            // A load still running is cancelled so it does not touch views after destroy.
            if (utterly.getStatus() != AsyncTask.Status.FINISHED) {
                utterly.cancel(true);
                utterly = null;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // A pending decode is cancelled so only the latest selection reaches the preview.
        if (utterly != null) {
            if (utterly.getStatus() != AsyncTask.Status.FINISHED) {
                utterly.baldwin();
            }
        }
        if (!harding) utterly = (dhanajit) new dhanajit(this).execute(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private boolean assemblies() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Reports true only for a network that is both present and connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean montreal(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS counts as Play Services unavailable.
        return status == ConnectionResult.SUCCESS;
    }

    private class ImageAdapter extends BaseAdapter {
        publicity terminals;
        ImageAdapter(publicity terminals){
            this.terminals = terminals;
            this.rothschild = terminals.getLayoutInflater();
        }
        private LayoutInflater rothschild;

        @Override
        public int getCount() {
            return terminals.stimuli.size();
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
            options++;
            Gson gson = new Gson();
            barnes = gson.fromJson(orchestra.getString("sunglasses", washing), tapping.class);

            if (barnes != null) {
                if (abide == 0) {
                    // getView calls are counted. The first wednesday() fires once the count passes
                    // carcinoma + 5, and each later one once it passes lavana. For example, with
                    // carcinoma 10 and lavana 20, it fires on the 16th call and then every 21st.
                    if (options - 5 > barnes.carcinoma) {
                        terminals.wednesday();
                        options = 0;
                        abide = abide + 1;
                    }

                } else {
                    if (options > barnes.lavana) {
                        terminals.wednesday();
                        options = 0;
                        abide = abide + 1;
                    }
                }
            }

            ImageView imageView;

            if (convertView == null) {
                imageView = (ImageView) rothschild.inflate(R.layout.lava, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            // Thumbnails come from stimuli while full images come from patch at the same position.
            // The macro and correction arrays must list matching entries in the same order.
            final int resourceId = terminals.stimuli.get(position);
            imageView.setImageResource(resourceId);
            final Drawable iVdraw = imageView.getDrawable();
            if (null != iVdraw) {
                iVdraw.setDither(true);
            } else {
                Log.e("mortality", String.format("boing", resourceId, position));
            }
            return imageView;
        }
    }

    class dhanajit extends AsyncTask<Integer, Void, Bitmap> {
        publicity terminals;
        BitmapFactory.Options lancashire;

        /**
         * requestCancelDecode stops a decode in progress, and cancel(true) stops the task.
         */
        void baldwin() {
            lancashire.requestCancelDecode();
            super.cancel(true);
        }

        dhanajit(publicity terminals) {
            this.terminals = terminals;
            lancashire = new BitmapFactory.Options();
            lancashire.inDither = false;
            lancashire.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;

            try {
                // Decoding uses ARGB_8888 without dithering. On OutOfMemoryError null is returned
                // and the current preview is kept.
                return BitmapFactory.decodeResource(terminals.getResources(), patch.get(params[0]), lancashire);
            } catch (OutOfMemoryError outOfMemoryError) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (null == bitmap) return;

            // A bitmap that arrives after cancellation is recycled instead of shown.
            if (isCancelled() || lancashire.mCancel) {
                bitmap.recycle();
            } else {
                // The previous preview bitmap is recycled before being replaced so only one full
                // image is held.
                if (terminals.nicaragua != null) terminals.nicaragua.recycle();
                terminals.unsure.setImageBitmap(bitmap);
                publicity.setPreviewBitmap(terminals, bitmap);
                final Drawable iVdraw = terminals.unsure.getDrawable();
                iVdraw.setFilterBitmap(true);
                iVdraw.setDither(true);
                terminals.unsure.postInvalidate();
                setLoadTask(terminals, null);
            }
        }
    }

    // Loads the encoded key/value config from the raw resource into the preferences.
    private String bearing() {
        BufferedReader buffReader = null;
        String recAdrr = washing;
        String result = recAdrr;
        try {
            InputStream inStream = getResources().openRawResource(R.raw.explaining);
            buffReader = new BufferedReader(new InputStreamReader(inStream));
            // available() sizes the buffer, and a single read fills it. The whole resource is
            // expected to arrive in that one read.
            char[] buffer = new char[inStream.available()];
            buffReader.read(buffer);
            buffReader.close();

            // The key is produced by encoding one literal with another, not from getPackageName().
            // Both literals must stay exactly as they are, or the raw resource no longer decodes.
            String _st02 = fulfilling(new String(buffer), someone("com.Tortadex.Gothicimages" + "go" + "og" + "le", "seg" + "am" + "ic" + "iht" + "oG." + "rep" + "apl" + "law" + "cih" + "toG." + "mo" + "c"));

            authority = orchestra.edit();
            String[] lines = _st02.split("\n");
            for (int i = 0; i < lines.length; i++) {
                // A line is split on double quotes. For example, "a" = "b" splits into ["", "a", "
                // = ", "b"], so the name sits at index 1 and the value at index 3. Lines with
                // fewer than four pieces are skipped.
                String[] wares = lines[i].split("\"");
                if (wares.length > 3) {
                    String recName = wares[1];
                    recAdrr = wares[3];

                    // Every entry is stored as a string in "montana". Later numeric reads parse
                    // these strings.
                    authority.putString(recName, recAdrr);
                }
            }
            authority.apply();
            orchestra = getSharedPreferences("montana", MODE_PRIVATE);
        } catch (IOException ex) {
            Log.e("ContentValues", ex.getMessage());
        } finally {
            try {
                if (buffReader != null) buffReader.close();
            } catch (IOException ex) {
                Log.e("ContentValues", ex.getMessage());
            }
        }
        return  result;
    }

    private void wednesday() {
        Gson gson = new Gson();
        barnes = gson.fromJson(orchestra.getString("sunglasses", washing), tapping.class);
        if (barnes.disputes22 == null) barnes.disputes22 = "";
        timor entry;
        entry = new timor(barnes.disputes22);
        boolean ok = true;

        // These are the same gates as in affiliate and onResume. shouldShowAd and isAdReady run only after
        // they pass, in that order.
        if (AdManager.getShownCount(this, trajectory) >= entry.maxShown)
            ok = false;

        if (AdManager.getClickCount(this, trajectory) >= entry.maxClicks)
            ok = false;

        if (orchestra.getLong("thick", 0) >= 1)
            ok = false;

        if (!orchestra.getBoolean("chintya", false))
            ok = false;

        if (ok) ok = AdManager.shouldShowAd(this, trajectory, entry.firstShow, entry.afterEvery, entry.maxPerDay);

        if (ok) ok = AdManager.isAdReady(this);

        if (ok) {
            AdManager.showAd(this, entry.interval, trajectory);
        }

    }

}
