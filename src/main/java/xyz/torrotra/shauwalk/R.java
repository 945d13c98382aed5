package xyz.torrotra.shauwalk;

public final class R {

	public static final class drawable {
		public static final int icon=0x7f010000;
		public static final int icon1=0x7f010001;
		public static final int icon2=0x7f010002;
	}
	public static final class style {
		public static final int AppTheme=0x7f030000;
	}
	public static final class string {
		public static final int app_name=0x7f020000;
	}
}
