package unnamed

data class BitmapPreFiller (
   var type:String,
   var blur:Float?,
   var image:String?,
   var colorAndroid:Int,
   var width: Int = 0, //宽度
   var height :Int =0, //高度
) {
    // Reports the canvas data under its original name.
    override fun toString(): String {
        // A null blur or image appears as the word null here.
        return "VECanvasData(type=" + type + ", blur=" + blur + ", image=" + image +
                ", colorAndroid=" + colorAndroid + ", width=" + width + ", height=" + height + ")"
    }
}
