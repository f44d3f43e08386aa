// Stand-in for LitePal 1.x (org.litepal.android:core), which no registry serves: keeps the
// application context and opens the one SQLite database that the models are stored in. The
// database name and the model classes whose tables are made when it opens come from
// assets/litepal.xml (<dbname value=".."/>, <mapping class=".."/>); other models get their table
// the first time they are used.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context && database != null) {
            database.close();
            database = null;
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        String config = readConfig();
        String name = "litepal";
        Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(config);
        if (m.find()) {
            name = m.group(1);
        }
        if (!name.endsWith(".db")) {
            name = name + ".db";
        }
        database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        Matcher classes = Pattern.compile("<mapping\\s+class\\s*=\\s*\"([^\"]+)\"").matcher(config);
        while (classes.find()) {
            try {
                org.litepal.crud.DataSupport.createTable(database, Class.forName(classes.group(1)));
            } catch (ClassNotFoundException e) {
                android.util.Log.e("LitePal", "no model class " + classes.group(1));
            }
        }
        return database;
    }

    private static String readConfig() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
