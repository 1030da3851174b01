/*
 * Reads image orientation from one of three data forms chosen by an int fixed at construction,
 * passing the data and the array pool to the parser. Each branch restores its input in a finally
 * block: a ByteBuffer goes to BufferUtils.rewind, an InputStream is reset, and for the third form
 * a y_2 wraps a FileInputStream on the descriptor from a(), and b() is called on it afterward.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.m_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.y_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import util.BufferUtils;

public final class h_2 implements ImageHeaderParserUtils$OrientationReader {
   public final int a;
   public final Object c;
   public final ArrayPool b;

   /**
    * Kind comes last here but picks the cast in getOrientation; data that does not match its kind
    * fails with ClassCastException there.
    */
   public h_2(Object data, ArrayPool pool, int kind) {
      this.a = kind;
      this.c = data;
      this.b = pool;
   }

   // Kind 0 reads a ByteBuffer, kind 1 an InputStream, any other kind a file descriptor source.
   public final int getOrientation(ImageHeaderParser parser) throws IOException {
      ArrayPool pool = this.b;
      Object data = this.c;

      int orientation;
      switch(this.a) {
      case 0:
         try {
            orientation = parser.getOrientation((ByteBuffer)data, pool);
         } finally {
            BufferUtils.rewind((ByteBuffer)data);
         }

         return orientation;
      case 1:
         try {
            orientation = parser.getOrientation((InputStream)data, pool);
         } finally {
            ((InputStream)data).reset();
         }

         return orientation;
      default:
         y_2 stream = null;

         try {
            stream = new y_2(new FileInputStream(((m_2)data).a().getFileDescriptor()), pool);
            orientation = parser.getOrientation(stream, pool);
         } finally {
            if (stream != null) {
               stream.b();
            }

            ((m_2)data).a();
         }

         return orientation;
      }
   }
}
