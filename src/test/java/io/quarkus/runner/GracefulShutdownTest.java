/*
 * Checks graceful shutdown with a 5s timeout. An upload is held open mid-request, stop is started
 * on another thread, new requests must get 503, and the held upload must still finish once its
 * body arrives.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.request;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class GracefulShutdownTest
{
  @Test
  void refusesNewRequestsWhileAnUploadDrains() throws Exception
  {
    ApplicationImpl application = TestApplication.start("quarkus.shutdown.timeout", "5s");
    try (Socket upload = new Socket("localhost", TestApplication.port)) {
      OutputStream out = upload.getOutputStream();
      BufferedReader in = new BufferedReader(new InputStreamReader(upload.getInputStream()));
      // Only the headers are sent. With 100-continue and chunked encoding, the body can be
      // withheld so the request stays in flight.
      out.write(("POST /nope.txt HTTP/1.1\r\nHost: localhost\r\nExpect: 100-continue\r\n"
              + "Transfer-Encoding: chunked\r\n\r\n").getBytes());
      out.flush();
      // the server has the request once it asks for the body
      assertEquals("HTTP/1.1 100 Continue", in.readLine());
      // Skips the blank line that ends the 100 Continue response.
      in.readLine();

      // stop runs on its own thread because it waits for the in-flight upload.
      Thread stopping = new Thread(application::stop);
      stopping.start();
      int status = 200;
      // Polls up to 50 times at 100 ms, about 5 s, matching the timeout, until a request is no
      // longer answered with 200.
      for (int i = 0; i < 50 && status == 200; i++) {
        Thread.sleep(100);
        status = send(request("/")).statusCode();
      }
      assertEquals(503, status);

      // Sends one chunk of length 5 ("hello") and then the terminating zero-length chunk. The
      // drained request then completes with 404 because the file does not exist.
      out.write("5\r\nhello\r\n0\r\n\r\n".getBytes());
      out.flush();
      assertEquals("HTTP/1.1 404 Not Found", in.readLine());
      stopping.join();
    }
  }
}
