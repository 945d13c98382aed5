/*
 * Wraps a face detection web service and an on-device face detector as one component. 初始化 must run
 * first, because it builds the HTTP client and the local detector that the request methods depend
 * on. 识别人脸 sends an image and stores the raw response text. The 取 getters then search that stored
 * text by fixed markers. 对比人脸 detects faces in two images and compares the first face of each,
 * without touching the stored text. 捕捉人脸 runs the local detector and returns a PNG of the image
 * with an outline drawn around each face it found.
 */
package com.e4a.runtime.components.impl.android.n70;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.faceplusplus.api.FaceDetecter;
import com.facepp.http.HttpRequests;
import com.facepp.http.PostParameters;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * Keeps the last detection response as text in lastResponse, and the 取 getters parse their values from
 * it. Every getter except 取人脸信息 turns any exception into an empty string.
 */
public class FaceRecognizerImpl extends ComponentImpl implements FaceRecognizer {

/**
 * Set by 初始化. Until then it is null, and the resulting NullPointerException in 识别人脸 or 对比人脸 is
 * caught, giving false or an empty string.
 */
private HttpRequests face;
private JSONObject facedat;
private FaceDetecter detecter;
/**
 * Null until a detection request returns. In that state 取人脸信息 returns null and the parsing getters
 * fall into their catch and return empty.
 */
private String lastResponse;  //识别联网返回的数据.

	public FaceRecognizerImpl(ComponentContainer container) {
		super(container);
	}

	 /**
	  * The HTTP client is built outside the try, so an error there reaches the caller. Any error
	  * from creating or starting the local detector is swallowed with no signal to the caller.
	  */
	 public void 初始化(String apikey, String apiSecret) {
		 face = new HttpRequests(apikey, apiSecret, true, true);
		 try{
			 detecter = new FaceDetecter();
		 	 detecter.init(mainActivity.getContext(), apikey);
		 }catch (Exception e) {
			 }
		 
	 }

	 public boolean 识别人脸(byte[] img) {
		 try{

	     // lastResponse changes only when the request returns. On an exception the previous response
	     // stays, and the getters keep reporting it.
	     lastResponse = face.detectionDetect(new PostParameters().setImg(img)).toString();
	     // The status is read only from the last 20 characters, which must equal the 20-character
	     // text "response_code":200} exactly. So success depends on that text coming last in the
	     // response string.
	     if(u6587u672cu64cdu4f5c.取文本右边(lastResponse, 20).equals("\"response_code\":200}")){
	      return true;
	     }else{
	      return false;
	     }
		 }catch (Exception e) {
		 }
		return false;
	 }

	 public String 取人脸宽度() {
	  	 try{
		 return u6587u672cu64cdu4f5c.取指定文本(lastResponse,"\"width\":",",\"")[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取人脸高度() {
		 try{
				 return u6587u672cu64cdu4f5c.取指定文本(lastResponse,"\"height\":",",\"")[0];
				 }catch (Exception e) {
					return "";
				}
 	 }

	 public String 取人脸中心坐标() {
		 try{
			 // Takes element [0] of the lookup between center":{ and }, removes the "y": and "x":
			 // labels, splits on commas and returns the two parts in swapped order: parts
			 // ["a","b"] give "b,a". Fewer than two parts throws an index exception, which is
			 // caught as empty.
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "center\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
		     return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 /**
	  * This and the four getters after it repeat the steps of 取人脸中心坐标, differing only in the
	  * marker they search for.
	  */
	 public String 取左眼坐标() {
		 try{
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "eye_left\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
		     return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取右眼坐标() {
		 try{
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "eye_right\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
			 return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取右嘴角坐标() {
		 try{
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "mouth_right\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
		     return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取左嘴角坐标() {
		 try{
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "mouth_left\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
		     return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取鼻子坐标() {
		 try{
			 String[] coordinates = u6587u672cu64cdu4f5c.分割文本(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.子文本替换(u6587u672cu64cdu4f5c.取指定文本(lastResponse, "nose\":{", "}")[0], "\"y\":", ""), "\"x\":", ""), ",");
			 return coordinates[1]+","+coordinates[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取种族() {
		 try{
			 String[] values = u6587u672cu64cdu4f5c.取指定文本(lastResponse, "race\":{\"value\":\"", "\",\"confidence");
		     // Only these three values are mapped to Chinese labels. Any other value returns an
		     // empty string, the same result as a failed lookup.
		     if(values[0].equals("Asian")){
		      return "亚洲人";
		     }else if(values[0].equals("White")){
		      return "欧美人";
		     }else if(values[0].equals("Black")){
		      return "非洲人";
		     }
		     return "";
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取性别() {
		 try{
			 String[] values = u6587u672cu64cdu4f5c.取指定文本(lastResponse, "gender\":{\"value\":\"", "\",\"confidence");
		     // Same scheme as 取种族, with two recognised values.
		     if(values[0].equals("Male")){
		      return "男性";
		     }else if(values[0].equals("Female")){
		      return "女性";
		     }
		     return "";
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取微笑度() {
		 try{
		      return	u6587u672cu64cdu4f5c.取指定文本(lastResponse, "smiling\":{\"value\":", "}")[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 取年龄() {
		 try{
			 String[] ages = u6587u672cu64cdu4f5c.取指定文本(lastResponse, "age\":{\"value\":", ",");
		     // The age found first becomes part of the second marker, so the range is taken only
		     // where it directly follows that value. For example, an age of 25 searches for
		     // 25,"range": and returns "25," followed by the range text.
		     String[] ranges =  u6587u672cu64cdu4f5c.取指定文本(lastResponse, ages[0]+",\"range\":", "}");
		      return ages[0]+","+ranges[0];
	     }catch (Exception e) {
			return "";
		}
	 }

	 public String 取人脸信息() {
	     // There is no try here: it returns the raw stored response, or null before any detection
	     // has returned.
	     return lastResponse;
	 }

	 public String 取人脸id() {
	  	 try{
			 // Element [0] is the first face_id in the response, so when several faces are present
			 // only the first id is returned.
			 String[] ids = u6587u672cu64cdu4f5c.取指定文本(lastResponse, "face_id\":\"", "\"");
		     return ids[0];
		 }catch (Exception e) {
			return "";
		}
	 }

	 public String 对比人脸(byte[] img1, byte[] img2) {
		 try{
			 // Three requests run in sequence, two detections and then one compare; a failure in
			 // any of them returns an empty string.
			 JSONObject result1 = face.detectionDetect(new PostParameters().setImg(img1));
			 JSONObject result2 = face.detectionDetect(new PostParameters().setImg(img2));
			 // Only the first face of each image is compared. An image with no face makes
			 // getJSONObject(0) throw and returns empty. lastResponse is not updated here.
			 JSONObject result = face.recognitionCompare(new PostParameters().setFaceId1(result1.getJSONArray("face").getJSONObject(0).getString("face_id")).setFaceId2(result2.getJSONArray("face").getJSONObject(0).getString("face_id")));
			 // The similarity is returned as its string form, whatever JSON type it has.
			 return result.get("similarity").toString();
		 }catch (Exception e) {
			
		}
		return "";
	 }

	 public byte[] 捕捉人脸(byte[] pic, int color) {
		 try{
			 Bitmap picture =Bytes2Bitmap(pic);		 
			 // If 初始化 never created the detector, this call throws a NullPointerException and the
			 // method returns an empty array.
			 FaceDetecter.Face[] faces = detecter.findFaces(picture);	 		 
			 return getFaceInfoBitmap(faces, picture,color);
		 }catch (Exception e) {
			
		}
		return new byte[0];
	 }
	private byte[] getFaceInfoBitmap(FaceDetecter.Face[] faceinfos, Bitmap oribitmap,int colors)
	{
		try{
		// Drawing needs a mutable bitmap, so the outlines go onto a mutable ARGB_8888 copy and the
		// decoded input is left unchanged.
		Bitmap bitmap = oribitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(colors);
		// STROKE draws only the rectangle outlines, leaving the face pixels visible.
		paint.setStyle(Paint.Style.STROKE);
		// face coordinates are fractions of the image size
		for (FaceDetecter.Face faceInfo : faceinfos)
		{
		  // Example: in a 400x300 image, left 0.25 and top 0.5 give a rectangle starting at (100,
		  // 150).
		  RectF rect = new RectF(oribitmap.getWidth() * faceInfo.left,oribitmap.getHeight() * faceInfo.top,
		   oribitmap.getWidth() * faceInfo.right,oribitmap.getHeight() * faceInfo.bottom);
		 canvas.drawRect(rect, paint);
		}
		
		return Bitmap2Bytes(bitmap);
		}catch (Exception e) {
		}
		return new byte[0];
	}
	private byte[] Bitmap2Bytes(Bitmap bmp){
		try{
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  // PNG keeps the drawn outlines lossless. The result is the encoded file bytes, not raw
		  // pixels.
		  bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		  return baos.toByteArray();
		}catch (Exception e) {
		
		}
		return new byte[0];
	}
	private Bitmap Bytes2Bitmap(byte[] buffer){	 
		try{
			  // A null buffer throws on buffer.length, which is caught so the method returns null.
			  return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
			}catch (Exception e) {
			
		}
		return null;
	}
}
