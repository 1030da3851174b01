/*
 * Gets the image type from a stream and resets the stream afterward.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class e_2 implements ImageHeaderParserUtils$TypeReader {
   public final InputStream a;

   public e_2(InputStream stream) {
      this.a = stream;
   }

   @Override
   public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
      InputStream stream = this.a;

      ImageHeaderParser.ImageType type;
      try {
         type = parser.getType(stream);
      } finally {
         // Runs even if parsing throws; a reset failure would replace the parser's exception.
         stream.reset();
      }

      return type;
   }
}
