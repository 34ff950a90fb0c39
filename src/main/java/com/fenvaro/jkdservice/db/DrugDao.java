/*
 * Copies drug rows between tables of the SQLite database at Common.PATH, using DrugEntity and the
 * UpdateDrugBean list types as carriers. getWestDrug and getZYDrug read rows from XI_TYPK and
 * XI_HERBAL_MEDICINE into DrugEntity lists. insertWest and insertZYTable write such lists into
 * WEST_TABLE and ZY_TABLE, getWestTable and getZYTable read them back with their letters column,
 * and deleteWestTable and deleteZyTable empty them. updateWestDrug and updateZyDrug apply insert
 * or delete records to the two source tables, and queryWestlastDate reads the updatedate of the
 * last XI_TYPK row. Each method opens its own read-write connection and closes it in a finally
 * block, and failures are printed rather than thrown, so callers see an empty or partly filled
 * result instead of an exception.
 */
package com.fenvaro.jkdservice.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;

import com.fenvaro.jkdservice.app.Common;
import com.fenvaro.jkdservice.bean.UpdateDrugBean;
import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.ArrayList;
import java.util.List;

public class DrugDao {

    /**
     * Tag for the start-time and elapsed-time logs; the row-count logs use the separate tag
     * "DrugDebug".
     */
    private static final String TAG = "DrugDao";

    /**
     * Reads every XI_TYPK row into a new list, filling ypmc, sccj, ypgg and ypxh but leaving
     * letters unset. An open or query failure yields an empty list, and a failure partway through
     * the loop returns the rows already added.
     */
    public static ArrayList<DrugEntity> getWestDrug()
    {

        Log.e(TAG, "开始时间" + SystemClock.elapsedRealtime());
        long startTime = SystemClock.elapsedRealtime();

        ArrayList<DrugEntity> arrayList = new ArrayList<>();
        SQLiteDatabase database=null;
        Cursor cursor = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            // The transaction wraps only a read, so endTransaction in the finally block has no
            // writes to commit or roll back.
            database.beginTransaction();
            cursor = database.rawQuery("select ypmc,sccj,ypgg,ypxh from XI_TYPK",null);
            database.setTransactionSuccessful();
            // getCount makes the lazily run query execute and count all rows before the loop
            // starts.
            Log.e("DrugDebug", "getWestDrug: " + cursor.getCount());
            if (cursor!=null)
            {

               while (cursor.moveToNext())
               {
                   DrugEntity drugEntity = new DrugEntity();
                   // Columns are looked up by name, so the order of the select list does not
                   // matter; all four names appear in the query, so no index comes back as -1.
                   drugEntity.setYpmc(cursor.getString(cursor.getColumnIndex("ypmc")));
                   drugEntity.setSccj(cursor.getString(cursor.getColumnIndex("sccj")));
                   drugEntity.setYpgg(cursor.getString(cursor.getColumnIndex("ypgg")));
                   drugEntity.setYpxh(cursor.getString(cursor.getColumnIndex("ypxh")));
                   arrayList.add(drugEntity);
               }
            }
        }catch (Exception e)
        {
            // Catching the exception lets the finally block and the timing log still run, and the
            // caller receives the list as it stands.
            e.printStackTrace();
        }
        finally {

            if (cursor!=null)
            {
                cursor.close();
            }
            // database stays null only when openDatabase itself failed; otherwise the transaction
            // is ended before the connection is closed, so nothing opened in this call stays open
            // after it returns.
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        // Elapsed milliseconds on the monotonic elapsedRealtime clock; a start of 5000 and an end
        // of 5230 log 230.
        Log.e(TAG, "执行时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
        return arrayList;

    }


    /**
     * Writes each entity into WEST_TABLE inside one transaction, including the letters value that
     * getWestDrug does not fill, so whatever getLetters returns is stored. An empty list commits
     * an empty transaction.
     */
    public static void insertWest(List<DrugEntity> arrayList)
    {
        long startTime = SystemClock.elapsedRealtime();
        SQLiteDatabase database = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            for (int i = 0; i < arrayList.size(); i++)
            {
                ContentValues values = new ContentValues();
                // ContentValues.put with a null value stores SQL NULL in that column.
                values.put("letters", arrayList.get(i).getLetters());
                values.put("ypmc", arrayList.get(i).getYpmc());
                values.put("sccj", arrayList.get(i).getSccj());
                values.put("ypgg", arrayList.get(i).getYpgg());
                values.put("ypxh", arrayList.get(i).getYpxh());
                // SQLiteDatabase.insert reports a rejected row by returning -1 instead of
                // throwing, so one bad row is skipped and the loop moves on to the next.
                database.insert("WEST_TABLE", null, values);
            }
            // Reached only when the loop finished without an exception; an exception jumps past
            // this line, and endTransaction then rolls back every insert made in this call.
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "西药临时表插入时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
    }

    /**
     * Reads all WEST_TABLE rows, letters included, into DrugEntity objects with the same error
     * handling as getWestDrug, covering each column that insertWest writes.
     */
    public static ArrayList<DrugEntity> getWestTable()
    {
        Log.e(TAG, "开始时间" + SystemClock.elapsedRealtime());
        long startTime = SystemClock.elapsedRealtime();
        ArrayList<DrugEntity> arrayList = new ArrayList<>();
        SQLiteDatabase database=null;
        Cursor cursor = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            cursor = database.rawQuery("select letters,ypmc,sccj,ypgg,ypxh from WEST_TABLE",null);
            database.setTransactionSuccessful();
            Log.e("DrugDebug", "getWestDrug: " + cursor.getCount());
            if (cursor!=null)
            {

                while (cursor.moveToNext())
                {
                    DrugEntity drugEntity = new DrugEntity();
                    drugEntity.setLetters(cursor.getString(cursor.getColumnIndex("letters")));
                    drugEntity.setYpmc(cursor.getString(cursor.getColumnIndex("ypmc")));
                    drugEntity.setSccj(cursor.getString(cursor.getColumnIndex("sccj")));
                    drugEntity.setYpgg(cursor.getString(cursor.getColumnIndex("ypgg")));
                    drugEntity.setYpxh(cursor.getString(cursor.getColumnIndex("ypxh")));
                    arrayList.add(drugEntity);
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {

            if (cursor!=null)
            {
                cursor.close();
            }
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "执行时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
        return arrayList;
    }


    /**
     * Reads XI_HERBAL_MEDICINE into DrugEntity objects by mapping its own column names onto the
     * entity fields, so the result has the same shape as getWestDrug's and fits insertZYTable;
     * letters stays unset.
     */
    public static ArrayList<DrugEntity> getZYDrug()
    {
        Log.e(TAG, "开始时间" + SystemClock.elapsedRealtime());
        long startTime = SystemClock.elapsedRealtime();
        ArrayList<DrugEntity> arrayList = new ArrayList<>();
        SQLiteDatabase database=null;
        Cursor cursor = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            cursor = database.rawQuery("select id,drug_name,manufacturer,specification from XI_HERBAL_MEDICINE",null);
            database.setTransactionSuccessful();
            Log.e("DrugDebug", "getWestDrug: " + cursor.getCount());
            if (cursor!=null)
            {

                while (cursor.moveToNext())
                {
                    DrugEntity drugEntity = new DrugEntity();
                    // id goes into ypxh, drug_name into ypmc, manufacturer into sccj and
                    // specification into ypgg; a row with id 7 and drug_name "A" becomes an entity
                    // with ypxh "7" and ypmc "A".
                    drugEntity.setYpxh(cursor.getString(cursor.getColumnIndex("id")));
                    drugEntity.setYpmc(cursor.getString(cursor.getColumnIndex("drug_name")));
                    drugEntity.setSccj(cursor.getString(cursor.getColumnIndex("manufacturer")));
                    drugEntity.setYpgg(cursor.getString(cursor.getColumnIndex("specification")));
                    arrayList.add(drugEntity);
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {

            if (cursor!=null)
            {
                cursor.close();
            }
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "执行时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
        return arrayList;
    }

    /**
     * Same transaction and per-row rules as insertWest, with the rows going into ZY_TABLE.
     */
    public static void insertZYTable(List<DrugEntity> arrayList)
    {
        long startTime = SystemClock.elapsedRealtime();
        SQLiteDatabase database = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            for (int i = 0; i < arrayList.size(); i++)
            {
                ContentValues values = new ContentValues();
                values.put("letters", arrayList.get(i).getLetters());
                values.put("ypmc", arrayList.get(i).getYpmc());
                values.put("sccj", arrayList.get(i).getSccj());
                values.put("ypgg", arrayList.get(i).getYpgg());
                values.put("ypxh", arrayList.get(i).getYpxh());
                database.insert("ZY_TABLE", null, values);
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "西药临时表插入时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
    }


    /**
     * Reads ZY_TABLE back with letters, mirroring getWestTable.
     */
    public static ArrayList<DrugEntity> getZYTable()
    {
        Log.e(TAG, "开始时间" + SystemClock.elapsedRealtime());
        long startTime = SystemClock.elapsedRealtime();
        ArrayList<DrugEntity> arrayList = new ArrayList<>();
        SQLiteDatabase database=null;
        Cursor cursor = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            cursor = database.rawQuery("select letters,ypmc,sccj,ypgg,ypxh from ZY_TABLE",null);
            database.setTransactionSuccessful();
            Log.e("DrugDebug", "getWestDrug: " + cursor.getCount());
            if (cursor!=null)
            {

                while (cursor.moveToNext())
                {
                    DrugEntity drugEntity = new DrugEntity();
                    drugEntity.setLetters(cursor.getString(cursor.getColumnIndex("letters")));
                    drugEntity.setYpmc(cursor.getString(cursor.getColumnIndex("ypmc")));
                    drugEntity.setSccj(cursor.getString(cursor.getColumnIndex("sccj")));
                    drugEntity.setYpgg(cursor.getString(cursor.getColumnIndex("ypgg")));
                    drugEntity.setYpxh(cursor.getString(cursor.getColumnIndex("ypxh")));
                    arrayList.add(drugEntity);
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {

            if (cursor!=null)
            {
                cursor.close();
            }
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "执行时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
        return arrayList;
    }



    /**
     * Applies a batch of change records to XI_TYPK inside a single transaction. Insert records
     * also store ypdw and updatedate besides the four fields the readers use, and delete records
     * match on ypxh. Records whose flag is neither "0" nor "1", including null, are skipped.
     * Records are applied in list order, so a delete record acts on rows inserted by earlier
     * records of the same batch.
     */
    public static void updateWestDrug(List<UpdateDrugBean.ObjectBean.XiTypkListBean> xiTypkListBeans)
    {
        long startTime = SystemClock.elapsedRealtime();
        SQLiteDatabase database = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            for (int i = 0; i < xiTypkListBeans.size(); i++)
            {
                // delFlag "0" adds the drug, "1" removes it
                if ("0".equals(xiTypkListBeans.get(i).getDelFlag()))
                {
                    ContentValues values = new ContentValues();
                    values.put("ypmc", xiTypkListBeans.get(i).getYpmc());
                    values.put("sccj", xiTypkListBeans.get(i).getSccj());
                    values.put("ypgg", xiTypkListBeans.get(i).getYpgg());
                    // The INTEGER column stores a numeric ypxh as a number; a null or non-numeric
                    // one such as "12a" is kept as given instead of failing the whole batch.
                    values.put("ypxh", xiTypkListBeans.get(i).getYpxh());
                    values.put("ypdw", xiTypkListBeans.get(i).getYpdw());
                    values.put("updatedate", xiTypkListBeans.get(i).getUpdatedate());
                    database.insert("XI_TYPK", null, values);
                }
                else if ("1".equals(xiTypkListBeans.get(i).getDelFlag()))
                {
                    // ypxh + "" turns the value into the string bound to the placeholder, e.g.
                    // 1024 becomes "1024" and null becomes "null". Every matching row is removed,
                    // and zero matches is not an error.
                    database.delete("XI_TYPK","ypxh=?",new String[]{xiTypkListBeans.get(i).getYpxh() + ""});
                }


            }
            // Commits the inserts and deletes together; if any call threw first, endTransaction
            // rolls the whole batch back and XI_TYPK keeps its earlier contents.
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "西药临时表插入时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");

    }

    /**
     * Returns the updatedate of the last row the unordered query yields, or the empty string when
     * the table is empty or the read fails. Rows come back in SQLite's scan order, not sorted by
     * updatedate.
     */
    public static String queryWestlastDate()
    {

        long startTime = SystemClock.elapsedRealtime();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            cursor = database.rawQuery("select * from XI_TYPK", null);
            // moveToLast returns false on an empty result, which falls through to the final
            // empty-string return.
            if (cursor.moveToLast())
            {
                String updatedate = cursor.getString(cursor.getColumnIndex("updatedate"));
                // Returning here still runs the finally block, which ends the transaction without
                // the success mark; only reads happened, so no data is affected.
                return updatedate;
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }
            if (cursor!=null)
            {
                cursor.close();
            }

        }

        Log.e(TAG, "西药临时表插入时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");


        return "";
    }

    /**
     * Removes all WEST_TABLE rows with one statement run outside any explicit transaction, so
     * SQLite commits it on its own.
     */
    public static void deleteWestTable()
    {
        SQLiteDatabase database=null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.execSQL("delete from WEST_TABLE");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.close();
            }
        }
    }

    /**
     * Same scheme as updateWestDrug, applied to XI_HERBAL_MEDICINE and keyed on id. A flag of "0",
     * read through getDelFlg, inserts id, drug_name, manufacturer, unit, specification and
     * updatedate. A flag of "1" deletes rows whose id matches, any other value is ignored, and an
     * exception rolls back the whole batch.
     */
    public static void updateZyDrug(List<UpdateDrugBean.ObjectBean.MedicineListBean> medicineListBeans)
    {
        long startTime = SystemClock.elapsedRealtime();
        SQLiteDatabase database = null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.beginTransaction();
            for (int i = 0; i < medicineListBeans.size(); i++)
            {
                if ("0".equals(medicineListBeans.get(i).getDelFlg()))
                {
                    ContentValues values = new ContentValues();
                    values.put("id", medicineListBeans.get(i).getId());
                    values.put("drug_name", medicineListBeans.get(i).getDrugName());
                    values.put("manufacturer", medicineListBeans.get(i).getManufacturer());
                    values.put("unit", medicineListBeans.get(i).getUnit());
                    values.put("specification", medicineListBeans.get(i).getSpecification());
                    values.put("updatedate", medicineListBeans.get(i).getUpdatedate());
                    database.insert("XI_HERBAL_MEDICINE", null, values);
                }
                else if ("1".equals(medicineListBeans.get(i).getDelFlg()))
                {
                    // getId() + "" gives the bound string, so an id of 15 deletes rows where id
                    // matches "15".
                    database.delete("XI_HERBAL_MEDICINE","id=?",new String[]{medicineListBeans.get(i).getId() + ""});
                }


            }
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.endTransaction();
                database.close();
            }

        }

        Log.e(TAG, "西药临时表插入时间" + (SystemClock.elapsedRealtime() - startTime) + "毫秒");
    }


    /**
     * Empties ZY_TABLE in the same way deleteWestTable empties WEST_TABLE, as a single statement
     * committed on its own.
     */
    public static void deleteZyTable()
    {
        SQLiteDatabase database=null;
        try
        {
            database = SQLiteDatabase.openDatabase(Common.PATH,null,SQLiteDatabase.OPEN_READWRITE);
            database.execSQL("delete from ZY_TABLE");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        finally {
            if (database!=null)
            {
                database.close();
            }
        }
    }

}
