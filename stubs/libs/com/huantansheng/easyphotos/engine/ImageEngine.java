/* Stand-in for EasyPhotos 3.0.x (JitPack only, not on Maven Central): the image loader handed to
 * the album. The stand-in album is the system picker, which loads its own thumbnails, so none of
 * the engine's loading methods is needed here. */
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
