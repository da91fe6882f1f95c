package d094.dmonster.d094;

/**
 * Compile-time constants: Java inlines static final strings and ints, so classes that read them
 * must be recompiled after a change.
 */
public class AppData {
	public final static String SENDER_ID = "YOUR_SENDER_ID"; // Google API 프로젝트 번호 Main

	public final static String WEB_APP_ID    = "AndroidApp"; // Web 자바스크립트 접근 코드
	public final static String WEB_IMG_ID    = "img";        // Web Image Element Id

	public final static String URL       = "http://app.example";
	public final static String URL_JSON  = "http://api.example/json/query.php";
	public final static String URL_REG_ID= "http://api.example/mobile/up_key.php";

	public final static int SPLASH_TIME = 2000;

}
