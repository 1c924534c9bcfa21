/*
 * Keeps a local SQLite file named backpack.db in the app's databases directory. On first use it
 * copies a bundled asset of the same name into that file, then makes sure the chatIndex, chat and
 * contact tables exist. Each public delete method runs createDataBase, then openDataBase, deletes
 * through the helper's writable connection, and closes both that connection and the db field. Two
 * handles therefore exist at once: the one from SQLiteOpenHelper and the db field opened directly
 * by path. All columns are TEXT, and the schema comes only from the asset and the CREATE TABLE IF
 * NOT EXISTS statements, since onCreate and onUpgrade are empty.
 */
package com.telvovio.telvovio_user.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Set once in the constructor; it supplies the package name for every path and the assets for
	 * the copy.
	 */
	Context context;

	/**
	 * Each method that uses this path rebuilds it first, so none depends on another having set it.
	 */
	private String DB_PATH;
	/**
	 * Serves as both the helper's database name and the asset name read by copyDataBase.
	 */
	public static final String DATABASE_NAME = "backpack.db";

	public static final String TABLE_MESSAGE = "chat";
	public static final String TABLE_INDEX = "chatIndex";
	public static final String TABLE_INSTA = "insta";
	public static final String TABLE_CONTACT = "contact";

	/**
	 * Table Chat
	 */

	private String ID = "id";
	/**
	 * These column names are joined into the CREATE TABLE strings, and ID is shared by the chat
	 * and chatIndex tables.
	 */
	private String USERID = "user_id";
	private String RECIVERID = "r_id";
	private String MESSAGE = "message";
	private String VIEW = "view";
	private String SLUG = "slug";
	private String CAPTION = "caption";
	private String CREATED = "created_at";
	private String LOCATION = "location";
	private String REPLAY = "replay";
	private String FORWARD = "forward";
	private String DATE = "date";
	private String TIME = "time";
	private String M_REP = "message_rep";
	private String M_FOR = "message_for";
	private String STATUS = "status";
	private String UNREAD = "unread";
	private String POSTER = "poster";
	private String FILETYPE = "file_type";
	private String FILE_URL = "file_url";
	private String ISFILEUPLOAD = "isupload";
	private String ISFILEDOWNLOAD = "isdownload";
	private String FILESIZE = "filesize";

	/**
	 * Table ChatIndex
	 */

	private String SENDER_ID = "s_id";
	private String SENDER_FNAME = "s_fname";
	private String SENDER_LNAME = "s_lname";
	private String SENDER_AVATAR = "s_avatar";
	private String SENDER_USERNAME = "s_username";

	private String RECIVER_FNAME = "r_fname";
	private String RECIVER_LNAME = "r_lname";
	private String RECIVER_AVATAR = "r_avatar";
	private String RECIVER_USERNAME = "r_username";

	private String GROUP_ID = "g_id";
	private String GROUP_NAME = "g_name";
	private String GROUP_DATE = "g_date";
	private String GROUP_BIO = "g_bio";
	private String GROUP_TYPE = "g_type";
	private String GROUP_SLUG = "g_slug";
	private String GROUP_AVATAR = "g_avatar";

	/**
	 * Table Contact List
	 */

	private String CONTACT_ID = "id";
	private String CONTACT_NAME = "name";
	private String CONTACT_USERID_MY = "user_id_my";
	private String CONTACT_USERID = "user_id";
	private String CONTACT_AVATAR = "avatar";
	private String CONTACT_STATUS = "status";
	private String CONTACT_NUMBER = "number";
	private String CONTACT_TIME_ONLINE = "time_online";
	private String CONTACT_ONLINE = "online";

	/**
	 * Opened directly by path in dml and openDataBase and closed by closeDatabase, separately from
	 * the connection that getWritableDatabase returns.
	 */
	private SQLiteDatabase db;

	public DBHelper(Context context) {
		// Version 1 with no cursor factory, and the lifecycle callbacks below are empty.
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Matches the argument against the id column of chat and returns true when at least one row
	 * was removed.
	 */
	public boolean DeletePmFromMessage(String slug) {

		try {
			// Setup failures are only printed, so the delete still runs on whatever file is
			// present.
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		SQLiteDatabase database = getWritableDatabase();

		// delete returns the number of rows removed, so two matching rows give 2 and true, and
		// none give 0 and false.
		boolean returnFlag = database.delete(
				TABLE_MESSAGE,
				ID + " = ?", new String[]{String.valueOf(slug)}) > 0;
		// Closes the helper's connection first, then closeDatabase closes the handle that
		// openDataBase opened.
		database.close();
		closeDatabase();
		return returnFlag;
	}

	private boolean checkDataBase() {
		// For a package com.example the file checked is
		// /data/data/com.example/databases/backpack.db.
		DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		File dbFile = new File(DB_PATH + DATABASE_NAME);
		// Only checks that the file exists, so a file of any content counts as present and is
		// never copied over again.
		return dbFile.exists();
	}

	public void closeDatabase() {
		// db must already have been opened by dml or openDataBase, because it is used here without
		// a null check.
		db.close();
	}

	/**
	 * Overwrites the whole target file with the asset's bytes, 1024 at a time.
	 */
	private void copyDataBase() throws IOException {
		DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";

		// Open your local db as the input stream
		InputStream myInput = context.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, and the loop also stops if a read returns 0.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Holds one row per conversation, with sender, receiver and group details next to the last
	 * message fields.
	 */
	private void createChatIndexTable() {
		String string = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_INDEX
				+ "("
				+ ID + " TEXT , "
				+ USERID + " TEXT , "
				+ RECIVERID + " TEXT , "
				+ MESSAGE + " TEXT , "
				+ SLUG + " TEXT , "
				+ STATUS + " TEXT , "
				+ UNREAD + " TEXT , "
				+ SENDER_ID + " TEXT , "
				+ SENDER_FNAME + " TEXT , "
				+ SENDER_LNAME + " TEXT , "
				+ SENDER_AVATAR + " TEXT , "
				+ SENDER_USERNAME + " TEXT , "
				+ RECIVER_FNAME + " TEXT , "
				+ RECIVER_LNAME + " TEXT , "
				+ RECIVER_AVATAR + " TEXT , "
				+ RECIVER_USERNAME + " TEXT , "
				+ GROUP_ID + " TEXT , "
				+ GROUP_NAME + " TEXT , "
				+ GROUP_BIO + " TEXT , "
				+ GROUP_DATE + " TEXT , "
				+ GROUP_TYPE + " TEXT , "
				+ GROUP_SLUG + " TEXT , "
				+ GROUP_AVATAR + " TEXT )";

		dml(string);

	}

	/**
	 * Holds one row per message, including reply, forward and file upload and download state.
	 */
	private void createChatTable() {
		String string = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_MESSAGE
				+ "("
				+ ID + " TEXT , "
				+ USERID + " TEXT , "
				+ RECIVERID + " TEXT , "
				+ MESSAGE + " TEXT , "
				+ VIEW + " TEXT , "
				+ SLUG + " TEXT , "
				+ POSTER + " TEXT , "
				+ FILETYPE + " TEXT , "
				+ LOCATION + " TEXT , "
				+ REPLAY + " TEXT , "
				+ FORWARD + " TEXT , "
				+ DATE + " TEXT , "
				+ TIME + " TEXT , "
				+ M_REP + " TEXT , "
				+ M_FOR + " TEXT , "
				+ FILE_URL + " TEXT , "
				+ ISFILEUPLOAD + " TEXT , "
				+ ISFILEDOWNLOAD + " TEXT , "
				+ FILESIZE + " TEXT )";
		dml(string);
	}


	/**
	 * Each contact row stores both the owner's user id and the contact's own user id.
	 */
	private void createContactList() {
		String string = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_CONTACT
				+ "("
				+ CONTACT_ID + " TEXT , "
				+ CONTACT_NAME + " TEXT , "
				+ CONTACT_USERID_MY + " TEXT , "
				+ CONTACT_USERID + " TEXT , "
				+ CONTACT_AVATAR + " TEXT , "
				+ CONTACT_STATUS + " TEXT , "
				+ CONTACT_NUMBER + " TEXT , "
				+ CONTACT_TIME_ONLINE + " TEXT , "
				+ CONTACT_ONLINE + " TEXT )";
		dml(string);
	}

	private void createInstaTable() {
		String string = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_MESSAGE
				+ "("
				+ ID + " TEXT , "
				+ USERID + " TEXT , "
				+ SLUG + " TEXT , "
				+ CAPTION + " TEXT , "
				+ CREATED + " TEXT )";
		dml(string);
	}

	/**
	 * Opens the file on first use, or after closeDatabase, and reuses db otherwise. SQL errors are
	 * logged and swallowed, so one failed statement does not stop later ones.
	 */
	private void dml(String ddl) {
		DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		String myPath = DB_PATH + DATABASE_NAME;

		if (db == null || !db.isOpen())
			db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		try {
			db.execSQL(ddl);
		} catch (Exception ex) {
			Log.e("Error OPEN", ex.toString());
		}
	}

	/**
	 * Clears every conversation row and returns false when the table was already empty.
	 */
	public boolean deleteAllChatIndex() {

		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		SQLiteDatabase database = getWritableDatabase();
		// A null where clause deletes all rows, and the return value is how many were deleted.
		boolean isValid = database.delete(TABLE_INDEX, null, null) > 0;
		Methods.LogCat("DeleteeChatIndex : " + isValid);
		database.close();
		closeDatabase();
		return isValid;
	}

	/**
	 * Clears every message row in the same create, open, delete and close order.
	 */
	public boolean deleteAllChatMeesage() {

		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		SQLiteDatabase database = getWritableDatabase();
		boolean isValid = database.delete(TABLE_MESSAGE, null, null) > 0;
		Methods.LogCat("DeleteeChatMessage : " + isValid);
		database.close();
		closeDatabase();
		return isValid;
	}

	/**
	 * Removes the messages whose slug column equals the argument.
	 */
	public boolean deleteChatMeesage(String slug) {

		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			openDataBase();
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		SQLiteDatabase database = getWritableDatabase();

		boolean returnFlag = database.delete(TABLE_MESSAGE, SLUG + " = ?", new String[]{String.valueOf(slug)}) > 0;
		database.close();
		closeDatabase();
		return returnFlag;
	}

	/**
	 * getReadableDatabase runs before the copy so the databases directory and file exist for
	 * FileOutputStream; its connection is closed before the copy replaces the file's bytes. Table
	 * creation runs on every call and is safe to repeat.
	 */
	public void createDataBase() throws IOException {
		// Runs the existence check before any helper connection is opened.
		boolean dbExist = checkDataBase();

		if (!dbExist) {
			this.getReadableDatabase();
			this.close();
			copyDataBase();
		}

		this.createChatIndexTable();
		this.createChatTable();
		this.createContactList();
	}

	/**
	 * Left empty, so a newly created helper file has no tables until createDataBase copies the
	 * asset and runs its statements.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Nothing migrates, because the version stays 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Opens read-write with only NO_LOCALIZED_COLLATORS set, and fails if the file does not exist
	 * yet, so callers run createDataBase first.
	 */
	public void openDataBase() {
		DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
		String myPath = DB_PATH + DATABASE_NAME;
		// The handle that dml opened is closed before it is replaced.
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}
}
