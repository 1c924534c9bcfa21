/*
 * Sets up two pick lists, one for brand and one for build year, plus the plate and kilometre
 * inputs. It then starts two fetches whose results return through RegisterCarCallback modes 1 and
 * 2. The brand row, build row and submit button go to CarSelectClickListener modes 0 to 2, and
 * typing in the brand search goes to TextChangeWatcher mode 0. Every helper is given this
 * activity, so the public fields are the state they can share.
 */
package com.telvovio.telvovio_user.ui.register;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.utils.MyProgressDialog;
import com.telvovio.telvovio_user.utils.SharePref;

import app.list.CarListAdapter;
import app.task.BrandFetchTask;
import app.task.BuildFetchTask;
import app.ui.listeners.CarSelectClickListener;
import app.ui.listeners.RegisterCarCallback;
import app.ui.listeners.TextChangeWatcher;

/** The first car of a new user: brand, build year, plate and kilometres. */
public class RegisterCarSelectActivity extends BaseActivity {

    public MyProgressDialog progressDialog;
    public SharePref sessionPrefs;
    public CarListAdapter carAdapter;
    public LinearLayout brandLayout;
    public LinearLayout buildLayout;
    public RecyclerView brandRecycler;
    public RecyclerView buildRecycler;
    public TextView firstText;
    public TextView secondText;
    /**
     * Both ids start as empty strings, not null, before anything is chosen.
     */
    public String firstId = "";
    public String secondId = "";
    public EditText plate1Input;
    public EditText plate2Input;
    public EditText plate3Input;
    public EditText plate4Input;
    public EditText kilometerInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_car_select);
        progressDialog = new MyProgressDialog(this);
        // Reads and writes the same preferences file as the rest of the app, through SharePref.
        sessionPrefs = new SharePref(this);
        brandLayout = findViewById(R.id.layout_brand_list);
        buildLayout = findViewById(R.id.layout_build_list);
        brandRecycler = findViewById(R.id.rv_brand);
        buildRecycler = findViewById(R.id.rv_build);
        firstText = findViewById(R.id.txt_brand);
        secondText = findViewById(R.id.txt_build);
        plate1Input = findViewById(R.id.edt_plate1);
        plate2Input = findViewById(R.id.edt_plate2);
        plate3Input = findViewById(R.id.edt_plate3);
        plate4Input = findViewById(R.id.edt_plate4);
        kilometerInput = findViewById(R.id.edt_kilometer);
        // Each RecyclerView needs a layout manager before it shows any rows, and both use a
        // vertical linear one.
        brandRecycler.setLayoutManager(new LinearLayoutManager(this));
        buildRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.edt_brand_search)).addTextChangedListener(new TextChangeWatcher(this, 0));
        findViewById(R.id.layout_brand).setOnClickListener(new CarSelectClickListener(this, 0));
        findViewById(R.id.layout_build).setOnClickListener(new CarSelectClickListener(this, 1));
        findViewById(R.id.btn_submit).setOnClickListener(new CarSelectClickListener(this, 2));
        // Both fetches are started from onCreate, and the callback modes 1 and 2 tell the brand
        // result apart from the build-year one. The empty String array passes no parameters.
        new BrandFetchTask(new RegisterCarCallback(this, 1)).execute(new String[0]);
        new BuildFetchTask(new RegisterCarCallback(this, 2)).execute(new String[0]);
    }
}
