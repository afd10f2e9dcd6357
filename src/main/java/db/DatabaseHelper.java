/*
 * Opens the local SQLite database file "ImbaData.db" at schema version 1 through SQLiteOpenHelper
 * and shares one helper through getInstance. The schema has three tables, imbamessage, imbaad and
 * imbasong. Each is keyed by an integer primary key and stores its image or song content as a
 * BLOB. Any version change, up or down, drops all three tables and recreates them empty.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static DatabaseHelper instance;

    public DatabaseHelper(Context context){
        super(context,"ImbaData.db",null,1);
    }

    /**
     * synchronized, so concurrent first calls build only one helper. The context from the first
     * call is the one kept, and later arguments are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only when the database file does not exist yet. INTEGER
        // PRIMARY KEY makes each id column the SQLite rowid, so an insert that leaves the id out
        // gets one assigned.
        db.execSQL("CREATE TABLE imbamessage (msg_id INTEGER PRIMARY KEY,msg_date_posted TEXT,msg_date_expiry TEXT,msg_title TEXT,msg_text TEXT,msg_status INTEGER,msg_image_name TEXT,msg_image_type TEXT,msg_image_url TEXT,msg_image BLOB)");
        db.execSQL("CREATE TABLE imbaad (ad_id INTEGER PRIMARY KEY,ad_location TEXT,ad_type TEXT,ad_destination TEXT,ad_date_posted TEXT,ad_date_expiry TEXT,ad_image_name TEXT,ad_image_type TEXT,ad_image_url TEXT,ad_image BLOB)");
        db.execSQL("CREATE TABLE imbasong (song_id INTEGER PRIMARY KEY,song_date_buy TEXT,song_date_expiry TEXT,song_name TEXT,song_type TEXT,song_size TEXT,song_url INTEGER,song_song BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the rebuild run even when a table is missing. Every stored row is lost.
        db.execSQL("DROP TABLE IF EXISTS imbamessage");
        db.execSQL("DROP TABLE IF EXISTS imbaad");
        db.execSQL("DROP TABLE IF EXISTS imbasong");

        // create tables
        db.execSQL("CREATE TABLE imbamessage (msg_id INTEGER PRIMARY KEY,msg_date_posted TEXT,msg_date_expiry TEXT,msg_title TEXT,msg_text TEXT,msg_status INTEGER,msg_image_name TEXT,msg_image_type TEXT,msg_image_url TEXT,msg_image BLOB)");
        db.execSQL("CREATE TABLE imbaad (ad_id INTEGER PRIMARY KEY,ad_location TEXT,ad_type TEXT,ad_destination TEXT,ad_date_posted TEXT,ad_date_expiry TEXT,ad_image_name TEXT,ad_image_type TEXT,ad_image_url TEXT,ad_image BLOB)");
        db.execSQL("CREATE TABLE imbasong (song_id INTEGER PRIMARY KEY,song_date_buy TEXT,song_date_expiry TEXT,song_name TEXT,song_type TEXT,song_size TEXT,song_url INTEGER,song_song BLOB)");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Performs the same rebuild as onUpgrade, so opening with a lower version wipes the data
        // instead of raising SQLiteOpenHelper's default downgrade error. The CREATE statements
        // here and in onUpgrade must be kept identical to those in onCreate.
        db.execSQL("DROP TABLE IF EXISTS imbamessage");
        db.execSQL("DROP TABLE IF EXISTS imbaad");
        db.execSQL("DROP TABLE IF EXISTS imbasong");

        // create tables
        db.execSQL("CREATE TABLE imbamessage (msg_id INTEGER PRIMARY KEY,msg_date_posted TEXT,msg_date_expiry TEXT,msg_title TEXT,msg_text TEXT,msg_status INTEGER,msg_image_name TEXT,msg_image_type TEXT,msg_image_url TEXT,msg_image BLOB)");
        db.execSQL("CREATE TABLE imbaad (ad_id INTEGER PRIMARY KEY,ad_location TEXT,ad_type TEXT,ad_destination TEXT,ad_date_posted TEXT,ad_date_expiry TEXT,ad_image_name TEXT,ad_image_type TEXT,ad_image_url TEXT,ad_image BLOB)");
        db.execSQL("CREATE TABLE imbasong (song_id INTEGER PRIMARY KEY,song_date_buy TEXT,song_date_expiry TEXT,song_name TEXT,song_type TEXT,song_size TEXT,song_url INTEGER,song_song BLOB)");
    }
}
