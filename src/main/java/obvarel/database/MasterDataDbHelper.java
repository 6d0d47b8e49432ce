/*
 * Creates the "obvarel.master" database of fixed reference data: tb_card_corp, tb_asset_info and
 * tb_account_corp, each filled by literal INSERT statements inside onCreate. Both onUpgrade and
 * onDowngrade drop all three tables and call onCreate again. Any change of databaseVersion, in
 * either direction, therefore rebuilds the tables from the literals in this file and discards rows
 * added or edited since. To change the reference data, edit the inserts here and change
 * databaseVersion so that installed copies are rebuilt.
 */
package obvarel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MasterDataDbHelper extends SQLiteOpenHelper {
	private static String databaseName = "obvarel.master";
	/**
	 * An installed database with any other version number goes through onUpgrade or onDowngrade,
	 * and both of them rebuild all three tables.
	 */
	private static int databaseVersion = 120;

	public MasterDataDbHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is an INTEGER PRIMARY KEY assigned explicitly by each insert below; card_corp_id is
		// a ten-character code and card_corp_initial a short lowercase code of two or three
		// letters.
		String sql = "CREATE TABLE tb_card_corp (" + "_id INTEGER PRIMARY KEY, " + "card_corp_id TEXT, " + "card_corp_name TEXT, "
				+ "card_corp_initial TEXT" + ")";

		db.execSQL(sql);

		// Ids are given by hand and run from 0 to 23 without gaps, so a new row needs the next
		// free _id. A repeated _id would make execSQL throw on the primary key and abort onCreate.
		sql = "INSERT INTO tb_card_corp values (0, '0000000000', '선택', 'nm')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (1, 'CCSC000006', 'SC', 'ji')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (2, 'CCKN000013', '경남', 'kn')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (3, 'CCKJ000014', '광주', 'kj')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (4, 'CCKB000001', '국민', 'kb')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (5, 'CCIB000007', '기업', 'ku')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (6, 'CCNH000011', '농협', 'nh')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (7, 'CCDG000015', '대구', 'dg')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (8, 'CCLT000020', '롯데', 'ld')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (9, 'CCPS000016', '부산', 'bs')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (10, 'CCBC000023', '비씨', 'bcc')";
		db.execSQL(sql);
		// The four-letter prefix of card_corp_id is not unique (rows 11 and 16 share CCKD), so
		// only the full ten-character value tells rows apart.
		sql = "INSERT INTO tb_card_corp values (11, 'CCKD000009', '산업', 'su')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (12, 'CCSS000021', '삼성', 'ss')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (13, 'CCFS000008', '상호', 'sh3')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (14, 'CCSH000012', '수협', 'sh2')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (15, 'CCSH000002', '신한', 'sh')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (16, 'CCKD000010', '씨티', 'ct')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (17, 'CCKE000003', '외환', 'fe')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (18, 'CCWR000004', '우리', 'wr')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (19, 'CCJB000017', '전북', 'jb')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (20, 'CCJJ000018', '제주', 'jj')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (21, 'CCHN000005', '하나', 'hn')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (22, 'CCHD000022', '현대', 'hd')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_card_corp values (23, 'CCEC999999', '기타', 'etc')";

		db.execSQL(sql);

		// Each row pairs a group code from AGC01 to AGC05 with a type code from ATC01 to ATC12.
		// Type codes are unique per row, while one group code covers several rows; for example,
		// AGC02 spans ids 2 to 6 with ATC03 to ATC07.
		sql = "CREATE TABLE tb_asset_info (" + "_id INTEGER PRIMARY KEY, " + "asset_name TEXT, " + "asset_group_code TEXT, "
				+ "asset_type_code TEXT" + ")";

		db.execSQL(sql);

		sql = "INSERT INTO tb_asset_info values (0, '현금', 'AGC01', 'ATC01')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (1, '자유입출금', 'AGC01', 'ATC02')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (2, '예금', 'AGC02', 'ATC03')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (3, '적금', 'AGC02', 'ATC04')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (4, '주식', 'AGC02', 'ATC05')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (5, '펀드', 'AGC02', 'ATC06')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (6, '보험', 'AGC02', 'ATC07')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (7, '부동산', 'AGC03', 'ATC08')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (8, '금', 'AGC03', 'ATC09')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (9, '기타자산', 'AGC03', 'ATC10')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (10, '대출', 'AGC04', 'ATC11')";
		db.execSQL(sql);
		sql = "INSERT INTO tb_asset_info values (11, '기타부채', 'AGC05', 'ATC12')";

		db.execSQL(sql);

		// account_corp_id is stored as TEXT, which keeps leading zeros such as those in '004' that
		// an INTEGER column would drop; every inserted row has use_yn set to 'Y'.
		sql = "CREATE TABLE tb_account_corp (" + "_id INTEGER PRIMARY KEY, " + "account_corp_id TEXT, "
				+ "account_corp_name TEXT, " + "account_corp_full_name TEXT, " + "use_yn TEXT" + ")";

		db.execSQL(sql);

		// Ids again run 0 to 23, but this list is ordered differently from tb_card_corp, so the
		// same _id number does not point to matching entries across the two tables.
		sql = "INSERT INTO tb_account_corp values (0, '000', '미분류', '미분류', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (1, '004', 'KB', '국민은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (2, '023', 'SC', 'SC제일은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (3, '034', '광주', '광주은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (4, '039', '경남', '경남은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (5, '003', '기업', '기업은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (6, '011', '농협', '농협중앙회', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (7, '031', '대구', '대구은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (8, '032', '부산', '부산은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (9, '045', '새마을', '새마을금고연합회', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (10, '002', '산업', '산업은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (11, '006', '수협', '수협중앙회', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (12, '088', '신한', '신한은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (13, '048', '신협', '신협중앙회', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (14, '027', '씨티', '한국씨티은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (15, '005', '외환', '외환은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (16, '020', '우리', '우리은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (17, '071', '우체국', '지식경제부 우체국', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (18, '037', '전북', '전북은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (19, '035', '제주', '제주은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (20, '081', '하나', '하나은행', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (21, '089', '케이', '케이뱅크', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (22, '090', '카카오', '카카오뱅크', 'Y');";
		db.execSQL(sql);
		sql = "INSERT INTO tb_account_corp values (23, '999', '기타', '기타은행', 'Y');";
		db.execSQL(sql);
	}

	/**
	 * Overriding this matters because SQLiteOpenHelper's default onDowngrade throws when the
	 * stored version is higher than 120; here the tables are dropped and rebuilt instead. IF
	 * EXISTS keeps a database that lacks one of the tables from failing before onCreate runs.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS tb_card_corp";
		db.execSQL(sql);
		sql = "DROP TABLE IF EXISTS tb_asset_info;";
		db.execSQL(sql);
		sql = "DROP TABLE IF EXISTS tb_account_corp;";
		db.execSQL(sql);
		onCreate(db);
	}

	/**
	 * onCreate's CREATE TABLE statements have no IF NOT EXISTS, so all three drops must run before
	 * it or onCreate would fail on a table that already exists.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS tb_card_corp";
		db.execSQL(sql);
		sql = "DROP TABLE IF EXISTS tb_asset_info;";
		db.execSQL(sql);
		sql = "DROP TABLE IF EXISTS tb_account_corp;";
		db.execSQL(sql);
		onCreate(db);
	}

}
