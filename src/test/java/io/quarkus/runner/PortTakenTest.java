package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.BindException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

class PortTakenTest
{
  @Test
  void failsWithTheBindExceptionWhenThePortIsTaken() throws Exception
  {
    // Holding this socket keeps the port taken for the whole test.
    try (ServerSocket taken = new ServerSocket(0)) {
      System.setProperty("quarkus.http.port", String.valueOf(taken.getLocalPort()));
      // start fails when binding the taken port.
      Throwable failure = assertThrows(Throwable.class, () -> new ApplicationImpl().start(new String[0]));
      // the program's start looks for this cause to say that the port is taken and exit 1
      while (failure != null && !(failure instanceof BindException)) {
        // Unwraps one level per pass, since the BindException may be wrapped by the failing step.
        failure = failure.getCause();
      }
      assertTrue(failure instanceof BindException);
    }
  }
}
