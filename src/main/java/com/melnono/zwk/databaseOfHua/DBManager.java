/*
 * Reads and updates a bundled SQLite database of job positions spread over four tables (GuoWuYuan,
 * ZhongYangDangQun, ZhongYangXingZhengZhiShu, ZhongYangXingZheng), plus a Favor table and a
 * questions table. On first use the database file is copied out of the app's assets, and later
 * opens reuse that copy. Each public method opens the database into one shared static handle,
 * builds an SQL string by concatenating escaped arguments, reads the cursor into lists, and closes
 * the handle before returning, so callers never open or close it themselves. Browsing goes
 * department, then 用人司局, then position list, then position detail, with a parallel LIKE-based
 * search path and favourite add/remove/status methods.
 */
package com.melnono.zwk.databaseOfHua;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.melnono.zwk.dao.ShoucangZhiweiItem;
import com.melnono.zwk.dao.ZhiWeiList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBManager {

	/**
	 * The path is "/data" plus the data directory plus the package name, so with a data directory
	 * of "/data" it becomes "/data/data/com.melnono.zwk.huatuxiaocheng"; the database file is
	 * created directly in that directory.
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath()
			+ "/com.melnono.zwk.huatuxiaocheng";
	public static final String DB_NAME = "hautu2013.db";

	/**
	 * The single handle that every public method replaces on open and closes before returning; it
	 * is only valid between those two calls inside one method.
	 */
	private static SQLiteDatabase database;
	/**
	 * Bytes read from the asset per loop pass while copying the database file.
	 */
	private static final int BUFFER_SIZE = 400000;
	public static final String PACKAGE_NAME = "com.melnono.zwk.huatuxiaocheng";
	/**
	 * Relative folder prefixes that end in a slash, so a file name can be appended directly.
	 */
	public static final String PH_PATH = "photo/question/";
	public static final String AR_PATH = "photo/article/";

	// 打开默认位置的数据库
	public static void openDatabase(Context context) {
		// Stores the result in the shared field, which becomes null if the private overload
		// catches an I/O error.
		database = openDatabase(DB_PATH + "/" + DB_NAME, context);
	}

	// 数据库文件不存在时先从assets复制
	private static SQLiteDatabase openDatabase(String dbfile, Context context) {
		try {
			// The asset is copied only when no file exists yet, so a newer asset never replaces an
			// already copied database. The copy is written to a temporary file and renamed when
			// complete, so a failed write leaves no partial database under the real name.
			if (!(new File(dbfile).exists())) {

				Log.e("Database", "bucunzai");

				// The asset name is written out here instead of using DB_NAME, so renaming the
				// asset means changing both strings.
				InputStream is = context.getAssets().open("hautu2013.db"); // 欲导入的数据库
				File tmpfile = new File(dbfile + ".tmp");
				FileOutputStream fos = new FileOutputStream(tmpfile);
				try {
					byte[] buffer = new byte[BUFFER_SIZE];
					int count = 0;
					// read returns -1 at end of stream, so the loop stops there; each pass writes
					// exactly the count just read, and the last pass is usually shorter than the
					// buffer.
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
						Log.e("Database", "++");
					}
				} finally {
					fos.close();
					is.close();
				}
				tmpfile.renameTo(new File(dbfile));
			}
			// This local shadows the static field; the caller assigns the returned handle to the
			// field. Passing null as the factory selects the default cursor factory.
			SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
					dbfile, null);

			Log.e("Database", "ok");
			return database;
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		// Reached only after an exception was caught and logged; the caller receives null in place
		// of a handle.
		return null;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubles each quote so the value stays inside a single-quoted SQL literal, e.g. O'Neil
		// becomes O''Neil. A null argument is returned as null, and string concatenation then
		// writes the four letters null into the SQL text.
		return value == null ? null : value.replace("'", "''");
	}

	public static void closeDatabase() {
		database.close();
	}

	public static ArrayList<String> getAllbumenList(Context context) {
		openDatabase(context);
		String bumenString = "部门名称";
		// GROUP BY gives one row per distinct 部门名称 within each table, and UNION removes duplicates
		// across the four tables, so a department present in several tables appears once in the
		// result.
		String sql = "select " + bumenString + "  from " + "GuoWuYuan group by"
				+ " " + bumenString + " " + "union select " + bumenString
				+ "  from " + "ZhongYangDangQun group by" + " " + bumenString
				+ " " + " union select " + bumenString + "  from "
				+ "ZhongYangXingZhengZhiShu group by" + " " + bumenString + " "
				+ " union select " + bumenString + "  from "
				+ "ZhongYangXingZheng group by" + " " + bumenString + "";

		Cursor cur = database.rawQuery(sql, null);
		ArrayList<String> bumenList = new ArrayList<String>();
		while (cur.moveToNext()) {
			// In a UNION the result column takes its name from the first SELECT, so looking it up
			// by the 部门名称 name works for rows from every table.
			String departItem = cur.getString(cur.getColumnIndex(bumenString));
			bumenList.add(departItem);
		}
		cur.close();
		closeDatabase();
		return bumenList;
	}

	public static ArrayList<String> getYongRenSijuList(Context context,
			String bumenString) {
		openDatabase(context);
		// Escaping happens before the value is placed between quotes in all four inner WHERE
		// clauses.
		bumenString = escapeSql(bumenString);
		String yongrensijuString = "用人司局";
		// Each inner SELECT filters one table by exact department name, the outer GROUP BY keeps
		// distinct 用人司局 values, and UNION merges the four tables without duplicates.
		String sql = "select "
				+ yongrensijuString
				+ "  from (select "
				+ yongrensijuString
				+ " from GuoWuYuan where 部门名称='"
				+ bumenString
				+ "') group by "
				+ yongrensijuString
				+ " union select "
				+ yongrensijuString
				+ "  from "
				+ "(select "
				+ yongrensijuString
				+ " from ZhongYangDangQun where 部门名称='"
				+ bumenString
				+ "') group by"
				+ " "
				+ yongrensijuString
				+ " union select "
				+ yongrensijuString
				+ "  from " + "(select "
				+ yongrensijuString
				+ " from ZhongYangXingZhengZhiShu where 部门名称='"
				+ bumenString + "') group by" + " " + yongrensijuString
				+ " union select " + yongrensijuString + "  from "
				+ "(select " + yongrensijuString
				+ " from ZhongYangXingZheng where 部门名称='" + bumenString
				+ "') group by " + yongrensijuString;

		Cursor cur = database.rawQuery(sql, null);
		ArrayList<String> bumenList = new ArrayList<String>();
		if (cur != null) {
			while (cur.moveToNext()) {
				String departItem = cur.getString(cur
						.getColumnIndex(yongrensijuString));
				bumenList.add(departItem);
			}
		}

		cur.close();
		closeDatabase();
		return bumenList;
	}

	public static ArrayList<ZhiWeiList> getAllzhiweiList(String yongremsiju,
			String bumenName, Context context) {
		ArrayList<ZhiWeiList> zhiweiList = null;
		openDatabase(context);
		yongremsiju = escapeSql(yongremsiju);
		bumenName = escapeSql(bumenName);
		String bumenString = "部门名称";
		String yongrensijuString = "用人司局";
		String zhiweimingString = "职位名称";
		String id = "uid";
		// Both the department and the 用人司局 must match exactly. Because UNION compares whole rows,
		// two positions with the same name but different uid values both stay in the result.
		String sql = "select  "+zhiweimingString+","+id+"  from GuoWuYuan where "+bumenString+"='"+bumenName+"' and "+yongrensijuString+"='"+yongremsiju+"'"+" union "+
	         "select  "+zhiweimingString+","+id+"  from ZhongYangDangQun where "+bumenString+"='"+bumenName+"' and "+yongrensijuString+"='"+yongremsiju+"'"+" union "	
	                +"select  "+zhiweimingString+","+id+"  from ZhongYangXingZhengZhiShu where "+bumenString+"='"+bumenName+"' and "+yongrensijuString+"='"+yongremsiju+"'"+" union "	
	                +"select  "+zhiweimingString+","+id+"  from ZhongYangXingZheng where "+bumenString+"='"+bumenName+"' and "+yongrensijuString+"='"+yongremsiju+"'";

		Cursor cur = database.rawQuery(sql, null);
		if (cur != null) {
			zhiweiList = new ArrayList<ZhiWeiList>();
			while (cur.moveToNext()) {
				ZhiWeiList zhiWei = new ZhiWeiList();
				zhiWei.setZhiweiString(cur.getString(cur
						.getColumnIndex(zhiweimingString)));
				// uid is read as a long so that it can be passed back unchanged to the detail and
				// favourite methods, which match on it.
				zhiWei.setId(cur.getLong(cur.getColumnIndex(id)));
				zhiweiList.add(zhiWei);
			}

			cur.close();
			closeDatabase();
			return zhiweiList;
		}

		return zhiweiList;
	}

	public static ArrayList<String> getAllzhiweiInfo(String bumen,
			String zhiwei, long id, Context context) {

		ArrayList<String> list = null;
		openDatabase(context);
		bumen = escapeSql(bumen);
		zhiwei = escapeSql(zhiwei);
		String bumenString = "部门名称";
		String yongrensijuString = "用人司局";
		String zhiweimingString = "职位名称";
		String zhaokaorenshuString = "招考人数";
		String jicengName = "基层工作最低年限";
		String daimaName = "职位代码";
		String jieshaoString = "职位简介";
		String kaoshileixingName = "考试类别";
		String zhuanyeName = "专业";
		String xueliName = "学历";
		String xueweiName = "学位";
		String zhengzhimianmaoName = "政治面貌";
		String sanzhiyibaoName = "三支一扶";
		String xibuzhiyuanName = "西部志愿者";
		String shengundaxueshengName = "大学生村官";
		String qitaName = "其他";
		String techegangwei = "特岗计划教师";
		String shifouzhuanye = "是否组织专业考试";
		String mianshiren = "面试人选与计划录用人数的确定比例";
		String qitaName1 = "其他条件";
		String beizhuName = "备注";

		Long longer = new Long(id);
		String idString = "uid";
		// The id becomes decimal text, e.g. 42 becomes "42", and is placed in the SQL without
		// quotes, so uid is compared as a number.
		String idnumberString = longer.toString();
		// All three conditions (department, position name, uid) must hold; SELECT * relies on the
		// four tables sharing column names, since the UNION takes its names from the first table.
		String sql = "select * from GuoWuYuan where " + bumenString + "='"
				+ bumen + "' and " + zhiweimingString + "='" + zhiwei + "' and "
				+ idString + "=" + idnumberString + " union "
				+ "select * from ZhongYangDangQun where " + bumenString + "='"
				+ bumen + "' and " + zhiweimingString + "='" + zhiwei + "' and "
				+ idString + "=" + idnumberString + " union "
				+ "select * from ZhongYangXingZhengZhiShu where " + bumenString
				+ "='" + bumen + "' and " + zhiweimingString + "='" + zhiwei
				+ "' and " + idString + "=" + idnumberString + " union "
				+ "select * from ZhongYangXingZheng where " + bumenString + "='"
				+ bumen + "' and " + zhiweimingString + "='" + zhiwei + "' and "
				+ idString + "=" + idnumberString;

		Log.e("sql",sql);
		
		Cursor cur = database.rawQuery(sql, null);
		if (cur != null) {
			list = new ArrayList<String>();
			// Only the first matching row is read; when there is none the method returns null.
			if (cur.moveToNext()) {

				// The result is a fixed-order list of 21 values, and callers read fields by
				// position, so inserting or reordering an add changes every later index.
				list.add(cur.getString(cur.getColumnIndex(bumenString)));
				list.add(cur.getString(cur.getColumnIndex(yongrensijuString)));
				list.add(cur.getString(cur.getColumnIndex(zhiweimingString)));
				list.add(cur.getString(cur.getColumnIndex(zhaokaorenshuString)));
				list.add(cur.getString(cur.getColumnIndex(jicengName)));
				// 去掉职位代码首尾各一个字符
				String temp = cur.getString(cur.getColumnIndex(daimaName));
				// Needs a value of at least two characters; for example "A12345B" becomes "12345",
				// and a two-character value becomes empty.
				temp = temp.substring(1, temp.length() - 1);
				list.add(temp);
				list.add(cur.getString(cur.getColumnIndex(jieshaoString)));
				list.add(cur.getString(cur.getColumnIndex(kaoshileixingName)));
				list.add(cur.getString(cur.getColumnIndex(zhuanyeName)));
				list.add(cur.getString(cur.getColumnIndex(xueliName)));
				list.add(cur.getString(cur.getColumnIndex(xueweiName)));
				list.add(cur.getString(cur.getColumnIndex(zhengzhimianmaoName)));
				list.add(cur.getString(cur.getColumnIndex(sanzhiyibaoName)));
				list.add(cur.getString(cur.getColumnIndex(xibuzhiyuanName)));
				list.add(cur.getString(cur.getColumnIndex(shengundaxueshengName)));
				list.add(cur.getString(cur.getColumnIndex(qitaName)));
				list.add(cur.getString(cur.getColumnIndex(techegangwei)));
				list.add(cur.getString(cur.getColumnIndex(shifouzhuanye)));
				list.add(cur.getString(cur.getColumnIndex(mianshiren)));
				list.add(cur.getString(cur.getColumnIndex(qitaName1)));
				list.add(cur.getString(cur.getColumnIndex(beizhuName)));
			} else {
				list = null;
			}
			cur.close();
			closeDatabase();
		}
		return list;
	}

	/**
	 * Removes every Favor row whose department, position name and uid all match, so duplicate
	 * favourite rows for one position are all deleted together.
	 */
	public static void setShoucangZhuangQuxiao(String bumen,String zhiwei,Long id,Context context)
	{
		openDatabase(context);
		bumen = escapeSql(bumen);
		zhiwei = escapeSql(zhiwei);
		String bumenString="部门名称";
		String zhiweimingString="职位名称";
		Long longer=new Long(id);
		String idString="uid";
		String idnumberString=longer.toString();
		// The uid is again compared unquoted as a number, while the two text values are quoted
		// after escaping.
		String sql="delete from Favor where " +" "+bumenString+"='"+bumen+"' and "+zhiweimingString+"='"+zhiwei+"' and "+idString +"="+idnumberString ;
		database.execSQL(sql);
		closeDatabase();
	}
	public static void setShoucangZhuangShoucang(String bumen,String zhiwei,Long id,Context context)
	{
		// The insert copies the full source row into Favor, so later favourite reads need no join
		// back to the four tables.
		openDatabase(context);
		bumen = escapeSql(bumen);
		zhiwei = escapeSql(zhiwei);
		String bumenString="部门名称";
		String zhiweimingString="职位名称";
		String idString="uid";
		Long longer=new Long(id);
		String idnumberString=longer.toString();
		// "select *, 3" appends one constant column after all source columns; INSERT without a
		// column list needs the same column count, so Favor must have exactly one more column than
		// each source table.
		String sql="insert into Favor select *,"+3+" from GuoWuYuan where "+bumenString+"='"+bumen+"'"+" and "+zhiweimingString+"='"+zhiwei+"' and "+idString+"="+idnumberString+" union "+
		 "select *,"+3+" from ZhongYangDangQun where "+bumenString+"='"+bumen+"'"+" and "+zhiweimingString+"='"+zhiwei+"' and "+idString+"="+idnumberString+" union "
		+ "select *,"+3+" from ZhongYangXingZhengZhiShu where "+bumenString+"='"+bumen+"'"+" and "+zhiweimingString+"='"+zhiwei+"' and "+idString+"="+idnumberString+" union "
         +"select *,"+3+" from ZhongYangXingZheng where "+bumenString+"='"+bumen+"'"+" and "+zhiweimingString+"='"+zhiwei+"' and "+idString+"="+idnumberString    ;
		
		// Logs the complete SQL text before it runs.
		Log.e("DB",sql);	
		database.execSQL(sql);
		closeDatabase();
		
	}
	public static String getShoucangZhuangtai(String bumen,String zhiwei,Long id, Context context)
	{
		openDatabase(context);
		bumen = escapeSql(bumen);
		zhiwei = escapeSql(zhiwei);
		String bumenString="部门名称";
		String zhiweimingString="职位名称";
		Long longer=new Long(id);
		String idnumberString=longer.toString();
		String idString="uid";
		// Only uid is selected because existence alone decides the result.
		String sql="select "+idString+" from Favor where "+bumenString+"='"+bumen+"' and "+zhiweimingString+"='"+zhiwei+"' and "+idString+"="+idnumberString;
		String zhuangtaiString="";
		Cursor cur = database.rawQuery(sql, null);
		// A single matching row is enough; "收藏" is returned when the position is in Favor and "取消"
		// when it is not.
		if(cur.moveToNext())
		{
			zhuangtaiString="收藏";
		}else
		{
			zhuangtaiString="取消";
		}
		cur.close();
		closeDatabase();
		return zhuangtaiString;
	}
	
	public static ArrayList<String> getAllSouSuobumenList(String bumenmingString,
			String zhuanye, String xueli, String nianxian, String zhengzhi,Context context) {
		openDatabase(context);
		bumenmingString = escapeSql(bumenmingString);
		zhuanye = escapeSql(zhuanye);
		xueli = escapeSql(xueli);
		nianxian = escapeSql(nianxian);
		zhengzhi = escapeSql(zhengzhi);
		String bumenString="部门名称";
		String zhuanyeString="专业";
		String xueliString="学历";
		String xuxianString="基层工作最低年限";
		String zhengzhiString="政治面貌"; 
		
		// Each filter is wrapped as LIKE '%value%', so it matches any value that contains the
		// text, e.g. a 专业 of 经济学 matches the input 经济. All five filters must hold within a table
		// before the distinct departments of the four tables are merged.
		String sql = "select " + bumenString + "  from(select "+bumenString+" from GuoWuYuan where "+bumenString+" like '%"+bumenmingString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%' ) group by" + " " + bumenString + " " + "union select " + bumenString
				+ "  from (select "+bumenString+" from ZhongYangDangQun where "+bumenString+" like '%"+bumenmingString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%' )   group by" + " " + bumenString + "  " + " union select " + bumenString
				+ "  from (select "+bumenString+" from ZhongYangXingZhengZhiShu where "+bumenString+" like '%"+bumenmingString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%' )   group by" + " " + bumenString + "  " + " union select " + bumenString
				+ "  from (select "+bumenString+" from ZhongYangXingZheng where "+bumenString+" like '%"+bumenmingString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%' ) group by" + " " + bumenString + "";

		Cursor cur = database.rawQuery(sql, null);
		ArrayList<String> bumenList = new ArrayList<String>();
		while (cur.moveToNext()) {
			String departItem = cur.getString(cur.getColumnIndex(bumenString));
			bumenList.add(departItem);
		}
		cur.close();
		closeDatabase();
		return bumenList;
		
	}
	public static ArrayList<String> getSousuoYongRenSijuList(String bumenString,
			String zhuanye, String xueli, String nianxian, String zhengzhi,Context context) {
		openDatabase(context);
		// Here the department is also a substring match, unlike getYongRenSijuList, which compares
		// it exactly.
		bumenString = escapeSql(bumenString);
		zhuanye = escapeSql(zhuanye);
		xueli = escapeSql(xueli);
		nianxian = escapeSql(nianxian);
		zhengzhi = escapeSql(zhengzhi);
		String yongrensijuString = "用人司局";
		String bumenmingString="部门名称";
		String zhuanyeString="专业";
		String xueliString="学历";
		String xuxianString="基层工作最低年限";
		String zhengzhiString="政治面貌";
		// Filters each table with the same five LIKE conditions as the department search, then
		// groups by 用人司局 and merges the four tables with UNION.
		String sql = "select " + yongrensijuString + "  from (select "+yongrensijuString+" from GuoWuYuan where "+bumenmingString+" like '%"+bumenString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%') group by "
				+ yongrensijuString + " union select " + yongrensijuString + "  from " + "(select "+yongrensijuString+" from ZhongYangDangQun where "+bumenmingString+" like '%"+bumenString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%') group by"
				+ " " + yongrensijuString + " union select " + yongrensijuString + "  from " + "(select "+yongrensijuString+" from ZhongYangXingZhengZhiShu where "+bumenmingString+" like '%"+bumenString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%') group by"
				+ " " + yongrensijuString + " union select " + yongrensijuString + "  from " + "(select "+yongrensijuString+" from ZhongYangXingZheng where "+bumenmingString+" like '%"+bumenString+"%' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
				xueliString+" like '%"+xueli+"%'and "+xuxianString+" like '%"+nianxian+"%'and "+zhengzhiString+" like '%"+zhengzhi+"%') group by" + " " + yongrensijuString + "";

		Cursor cur = database.rawQuery(sql, null);
		ArrayList<String> bumenList = new ArrayList<String>();
		if (cur != null) {
			while (cur.moveToNext()) {
				String departItem = cur.getString(cur
						.getColumnIndex(yongrensijuString));
				bumenList.add(departItem);
			}
		}

		cur.close();
		closeDatabase();
		return bumenList;
	}
	public static ArrayList<ZhiWeiList> getSouSuozhiweiList(String yongremsiju, String bumenName, String zhuanye,
			String xueli, String nianxian, String zhengzhi,Context context ) {
		ArrayList<ZhiWeiList> zhiweiList = null;
		openDatabase(context);
		yongremsiju = escapeSql(yongremsiju);
		bumenName = escapeSql(bumenName);
		zhuanye = escapeSql(zhuanye);
		xueli = escapeSql(xueli);
		nianxian = escapeSql(nianxian);
		zhengzhi = escapeSql(zhengzhi);
		String bumenString = "部门名称";
		String yongrensijuString = "用人司局";
		String zhiweimingString = "职位名称";
		String zhuanyeString = "专业";
		String xueliString="学历";
		String xuxianString="基层工作最低年限";
		String zhengzhiString="政治面貌";
		String id = "uid";
		
		// The 用人司局 is matched exactly while the department and the four other filters are
		// substring matches, so one 用人司局 value can pull positions from several departments whose
		// names contain the search text.
		String sql = "select  "+zhiweimingString+","+id+"  from GuoWuYuan where "+bumenString+" like '%"+bumenName+"%' and "+yongrensijuString+"='"+yongremsiju+"' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
					 xueliString+" like '%"+xueli+"%'"+
					 "and "+xuxianString+" like '%"+nianxian+"%'"+
					 "and "+zhengzhiString+" like '%"+zhengzhi+"%'"+
					 " union "
					+"select  "+zhiweimingString+","+id+"  from ZhongYangDangQun where "+bumenString+" like '%"+bumenName+"%' and "+yongrensijuString+"='"+yongremsiju+"' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
                    xueliString+" like '%"+xueli+"%'"+
                    "and "+xuxianString+" like '%"+nianxian+"%'"+
                    "and "+zhengzhiString+" like '%"+zhengzhi+"%'"+
                    " union "
	                +"select  "+zhiweimingString+","+id+"  from ZhongYangXingZhengZhiShu where "+bumenString+" like '%"+bumenName+"%' and "+yongrensijuString+"='"+yongremsiju+"' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
	                xueliString+" like '%"+xueli+"%'"+
	                "and "+xuxianString+" like '%"+nianxian+"%'"+
	                "and "+zhengzhiString+" like '%"+zhengzhi+"%'"+
	                " union "
	                +"select  "+zhiweimingString+","+id+"  from ZhongYangXingZheng where "+bumenString+" like '%"+bumenName+"%' and "+yongrensijuString+"='"+yongremsiju+"' and "+zhuanyeString+" like '%"+zhuanye+"%' and "+
	                xueliString+" like '%"+xueli+"%'"+
	                "and "+xuxianString+" like '%"+nianxian+"%'"+
	                "and "+zhengzhiString+" like '%"+zhengzhi+"%'";

		Cursor cur = database.rawQuery(sql, null);
		if (cur != null) {
			zhiweiList = new ArrayList<ZhiWeiList>();
			while (cur.moveToNext()) {
				ZhiWeiList zhiWei = new ZhiWeiList();
				zhiWei.setZhiweiString(cur.getString(cur
						.getColumnIndex(zhiweimingString)));
				zhiWei.setId(cur.getLong(cur.getColumnIndex(id)));
				zhiweiList.add(zhiWei);
			}

			cur.close();
			closeDatabase();
			return zhiweiList;
		}

		return zhiweiList;
	}
	
	/**
	 * Reads every Favor row with no filter, so no escaping is needed, and returns one item per row
	 * in the order SQLite returns them.
	 */
	public static ArrayList<ShoucangZhiweiItem> getShoucangZhiweiList(Context context) {
		openDatabase(context);
		String bumenString = "部门名称";
		String zhiweimingString = "职位名称";
		String id = "uid";

		// Only three columns are read; the full detail is fetched later through
		// getShoucangzhiweiInfo using the same position name, department and uid.
		String sql = "select  " + zhiweimingString + "," + bumenString  + ","
				+ id + "  from Favor";

		Cursor cur = database.rawQuery(sql, null);
		ArrayList<ShoucangZhiweiItem> bumenList = new ArrayList<ShoucangZhiweiItem>();
		while (cur.moveToNext()) {
			ShoucangZhiweiItem shoucangZhiweiItem = new ShoucangZhiweiItem();
			shoucangZhiweiItem.setZhiweimingString(cur.getString(cur
					.getColumnIndex(zhiweimingString)));
			shoucangZhiweiItem.setBumenString(cur.getString(cur
					.getColumnIndex(bumenString)));
			shoucangZhiweiItem.setShoucangUid(cur.getLong(cur
					.getColumnIndex(id)));
			bumenList.add(shoucangZhiweiItem);
		}
		cur.close();
		closeDatabase();
		return bumenList;
	}
	public static ArrayList<String> getShoucangzhiweiInfo(String zhiweimingString,String bumenName,long id, Context context) {

		ArrayList<String> zhiweiList = null;
		openDatabase(context);
		zhiweimingString = escapeSql(zhiweimingString);
		bumenName = escapeSql(bumenName);
		String bumenString = "部门名称";
		String yongrensijuString = "用人司局";
		String zhiweimingName = "职位名称";
		String zhaokaorenshuString = "招考人数";
		String jicengName = "基层工作最低年限";
		String daimaName = "职位代码";
		String jieshaoString = "职位简介";
		String kaoshileixingName = "考试类别";
		String zhuanyeName = "专业";
		String xueliName = "学历";
		String xueweiName = "学位";
		String zhengzhimianmaoName = "政治面貌";
		String sanzhiyibaoName = "三支一扶";
		String xibuzhiyuanName = "西部志愿者";
		String shengundaxueshengName = "大学生村官";
		String qitaName = "其他";
		String techegangwei = "特岗计划教师";
		String shifouzhuanye = "是否组织专业考试";
		String mianshiren = "面试人选与计划录用人数的确定比例";
		String qitaName1 = "其他条件";
		String beizhuName = "备注";
		
		Long longer=new Long(id);
		String idString = "uid";
		String idnumberString = longer.toString();

		// Reads from Favor instead of the four source tables, so the detail shown is the copy
		// taken when the position was added as a favourite.
		String sql = "select  * from Favor where " + zhiweimingName + "='" + zhiweimingString + "'" +" and "+bumenString+"="+"'"+bumenName+"'"+" and "+idString
				+ "=" + idnumberString;

		Cursor cur = database.rawQuery(sql, null);
		if (cur != null) {
			zhiweiList = new ArrayList<String>();
			// Unlike getAllzhiweiInfo, this loop reads every matching row, appending 21 values per
			// row; with two identical Favor rows the list holds 42 entries, and with no match it
			// is empty rather than null.
			while (cur.moveToNext()) {

				zhiweiList.add(cur.getString(cur.getColumnIndex(bumenString)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(yongrensijuString)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(zhiweimingName)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(zhaokaorenshuString)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(jicengName)));
				// 去掉职位代码首尾各一个字符
				String temp = cur.getString(cur.getColumnIndex(daimaName));
				// Uses the same trimming of one character at each end as the detail read from the
				// source tables, so both screens show the same code.
				temp = temp.substring(1, temp.length() - 1);
				zhiweiList.add(temp);
				zhiweiList
						.add(cur.getString(cur.getColumnIndex(jieshaoString)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(kaoshileixingName)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(zhuanyeName)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(xueliName)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(xueweiName)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(zhengzhimianmaoName)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(sanzhiyibaoName)));
				zhiweiList
						.add(cur.getString(cur.getColumnIndex(xibuzhiyuanName)));
				zhiweiList.add(cur
						.getString(cur.getColumnIndex(shengundaxueshengName)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(qitaName)));
				zhiweiList
						.add(cur.getString(cur.getColumnIndex(techegangwei)));
				zhiweiList
						.add(cur.getString(cur.getColumnIndex(shifouzhuanye)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(mianshiren)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(qitaName1)));
				zhiweiList.add(cur.getString(cur.getColumnIndex(beizhuName)));
			}

			cur.close();
			closeDatabase();
			return zhiweiList;

		}
		return zhiweiList;
	}

	/**
	 * count() always yields exactly one row, so moving to it without checking is enough, and a
	 * table with no matching rows gives 0.
	 */
	public static int getRemain(Context context) {
		openDatabase(context);
		int remain;
		Cursor cur = database
				.rawQuery(
						"SELECT count(_id) from questions where is_select='e'",
						null);
		// Counts rows of questions whose is_select column equals 'e'; the count is read by column
		// position 0 because the expression has no alias.
		cur.moveToNext();
		remain = cur.getInt(0);
		cur.close();
		closeDatabase();
		return remain;
	}

}
