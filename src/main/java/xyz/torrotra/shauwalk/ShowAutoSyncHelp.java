/*
 * Shows the help dialog for automatic sync, which explains the single-step format and the "min
 * max" random range format.
 */
package xyz.torrotra.shauwalk;

final class ShowAutoSyncHelp implements OnClickAction
	{
		private Chuangk1Activity activity;

		ShowAutoSyncHelp(Chuangk1Activity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onAction()
		{
			activity.showAlert("自动同步帮助信息", "使用此功能可以让你不用运行本APP实现全自动刷步功能\n\n1.输入你要同步的步数\n2.选择你要同步的时间\n3.点击提交到服务器按钮即可！\n\n随机步数：\n示例：\n要在100到200随机取一个步数，应在编辑框中填入 '100 200' \n（只填单引号中间的）\n随机范围中间用一个空格隔开！\n\n注：长按红色字体有更多功能选项哦！！");
		}
	}
