/*
 * Gets the image type from the file descriptor that source.a() exposes, reading through a y_2
 * built with the array pool, then calls b() on that wrapper and source.a() again.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.m_2;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.y_2;

import java.io.FileInputStream;
import java.io.IOException;

public final class g_2 implements ImageHeaderParserUtils$TypeReader {
   public final m_2 a;
   public final ArrayPool b;

   public g_2(m_2 source, ArrayPool pool) {
      this.a = source;
      this.b = pool;
   }

   @Override
   public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
      m_2 source = this.a;
      y_2 stream = null;

      ImageHeaderParser.ImageType type;
      try {
         stream = new y_2(new FileInputStream(source.a().getFileDescriptor()), this.b);
         type = parser.getType(stream);
      } finally {
         // If opening the descriptor or building the wrapper throws, stream stays null and b() is
         // skipped, but source.a() still runs.
         if (stream != null) {
            stream.b();
         }

         source.a();
      }

      return type;
   }
}
