package com.e4a.runtime.components.impl.android.n70;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

/**
 * 人脸识别: detects a face in a picture. The 取 getters read the last 识别人脸 answer and give an
 * empty text for what it does not hold.
 */
@SimpleComponent
@SimpleObject
public interface FaceRecognizer extends Component {

	//初始化,传入API Key和API Secret,须最先调用
	@SimpleFunction
	public void 初始化(String apikey, String apiSecret);

	//识别图片中的人脸,成功返回真
	@SimpleFunction
	public boolean 识别人脸(byte[] img);

	@SimpleFunction
	public String 取人脸宽度();

	@SimpleFunction
	public String 取人脸高度();

	//返回"x,y"
	@SimpleFunction
	public String 取人脸中心坐标();

	@SimpleFunction
	public String 取左眼坐标();

	@SimpleFunction
	public String 取右眼坐标();

	@SimpleFunction
	public String 取右嘴角坐标();

	@SimpleFunction
	public String 取左嘴角坐标();

	@SimpleFunction
	public String 取鼻子坐标();

	@SimpleFunction
	public String 取种族();

	@SimpleFunction
	public String 取性别();

	@SimpleFunction
	public String 取微笑度();

	//返回"年龄,误差范围"
	@SimpleFunction
	public String 取年龄();

	//返回识别的全部数据
	@SimpleFunction
	public String 取人脸信息();

	@SimpleFunction
	public String 取人脸id();

	//返回两张图片中人脸的相似度
	@SimpleFunction
	public String 对比人脸(byte[] img1, byte[] img2);

	//返回画出人脸框的PNG图片
	@SimpleFunction
	public byte[] 捕捉人脸(byte[] pic, int color);
}
