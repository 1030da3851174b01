/*
 * An IOException that keeps an int status code and appends it to its message, so 404 with "Not
 * Found" gives "Not Found, status code: 404".
 */
package com.bumptech.glide.load;

import java.io.IOException;

public final class HttpException extends IOException {
   private static final long serialVersionUID = 1L;
   private final int statusCode;

   public HttpException(int statusCode, String message, IOException cause) {
      super(message + ", status code: " + statusCode, cause);
      this.statusCode = statusCode;
   }
}
