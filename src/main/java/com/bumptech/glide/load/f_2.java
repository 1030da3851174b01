/*
 * Gets the image type from a ByteBuffer, then hands the buffer to BufferUtils.rewind in a finally
 * block.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

import util.BufferUtils;

public final class f_2 implements ImageHeaderParserUtils$TypeReader {
   public final ByteBuffer a;

   public f_2(ByteBuffer buffer) {
      this.a = buffer;
   }

   @Override
   public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
      ByteBuffer buffer = this.a;

      ImageHeaderParser.ImageType type;
      try {
         type = parser.getType(buffer);
      } finally {
         // Runs whether or not the parser throws.
         BufferUtils.rewind(buffer);
      }

      return type;
   }
}
