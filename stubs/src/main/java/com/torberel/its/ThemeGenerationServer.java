package com.torberel.its;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.StringTokenizer;

/**
 * Stands for the generate service of an ITS server, which builds the style sheets of a theme from
 * the posted theme parameters. Listens on the loopback address and answers a POST to
 * <code>/scripts/wgate/sap_generate/!?...&amp;~webTransactionType=EWT|MINIAPP</code> whose body holds
 * <code>name=value&amp;...</code> pairs with one style sheet, "wa/ie5/ewt.css" for EWT and
 * "ma/ie5/miniapp.css" for MINIAPP, holding one rule <code>.name {value}</code> per parameter:
 * 
 * <pre>
 * &lt;?xml version="1.0" encoding="ISO-8859-1"?&gt;
 * &lt;stylesheets&gt;&lt;stylesheet name="wa/ie5/ewt.css"&gt;&lt;![CDATA[.name {value}
 * ]]&gt;&lt;/stylesheet&gt;&lt;/stylesheets&gt;
 * </pre>
 * 
 * Run: <code>ThemeGenerationServer [port]</code> (default 8090).
 */
public class ThemeGenerationServer implements Runnable {

  private static final String SERVICE_PATH = "/scripts/wgate/sap_generate/!";

  private static final String TRANSACTION_TYPE = "~webTransactionType=";

  private static final String CHARSET = "ISO-8859-1";

  private final ServerSocket serverSocket;

  /**
   * Opens the server socket on the loopback address.
   * 
   * @param port
   *            the port, or 0 for any free port
   */
  public ThemeGenerationServer(int port) throws IOException {
    serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  public static void main(String[] args) throws IOException {
    ThemeGenerationServer server = new ThemeGenerationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    System.out.println("ITS generate service at " + server.getUrl());
    server.run();
  }

  /**
   * Returns the url to pass to the connector, e.g. "http://127.0.0.1:8090".
   */
  public String getUrl() {
    return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
  }

  /**
   * Answers requests in a thread of its own until {@link #stop()}.
   */
  public void start() {
    new Thread(this, "ThemeGenerationServer").start();
  }

  public void stop() throws IOException {
    serverSocket.close();
  }

  /**
   * Answers requests one after the other until the server socket is closed.
   */
  public void run() {
    while (!serverSocket.isClosed()) {
      try {
        Socket socket = serverSocket.accept();
        try {
          answer(socket.getInputStream(), socket.getOutputStream());
        } finally {
          socket.close();
        }
      } catch (IOException ex) {
        if (!serverSocket.isClosed()) {
          ex.printStackTrace();
        }
      }
    }
  }

  private void answer(InputStream in, OutputStream out) throws IOException {
    StringTokenizer requestLine = new StringTokenizer(readLine(in));
    String method = requestLine.nextToken();
    String target = requestLine.nextToken();
    int contentLength = 0;
    for (String header = readLine(in); header.length() > 0; header = readLine(in)) {
      if (header.toLowerCase().startsWith("content-length:")) {
        contentLength = Integer.parseInt(header.substring(header.indexOf(':') + 1).trim());
      }
    }
    byte[] body = new byte[contentLength];
    for (int read = 0; read < contentLength;) {
      int n = in.read(body, read, contentLength - read);
      if (n == -1) {
        throw new IOException("Request body ends early.");
      }
      read += n;
    }
    int typeIndex = target.indexOf(TRANSACTION_TYPE);
    String type = typeIndex == -1 ? "" : target.substring(typeIndex + TRANSACTION_TYPE.length());
    if (type.indexOf('&') != -1) {
      type = type.substring(0, type.indexOf('&'));
    }
    String folder = "EWT".equals(type) ? "wa" : "MINIAPP".equals(type) ? "ma" : null;
    if (!"POST".equals(method) || !target.startsWith(SERVICE_PATH + "?") || folder == null) {
      reply(out, "404 Not Found", "");
      return;
    }
    StringBuffer css = new StringBuffer();
    StringTokenizer pairs = new StringTokenizer(new String(body, CHARSET), "&");
    while (pairs.hasMoreTokens()) {
      String pair = pairs.nextToken();
      int equals = pair.indexOf('=');
      if (equals > 0) {
        css.append('.').append(URLDecoder.decode(pair.substring(0, equals), "UTF-8")).append(" {").append(
            URLDecoder.decode(pair.substring(equals + 1), "UTF-8")).append("}\n");
      }
    }
    StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"" + CHARSET + "\"?>\n<stylesheets>");
    xml.append("<stylesheet name=\"").append(folder).append("/ie5/").append(type.toLowerCase()).append(".css\">");
    xml.append("<![CDATA[").append(css).append("]]></stylesheet></stylesheets>\n");
    reply(out, "200 OK", xml.toString());
  }

  private static void reply(OutputStream out, String status, String content) throws IOException {
    byte[] data = content.getBytes(CHARSET);
    StringBuffer head = new StringBuffer("HTTP/1.0 ").append(status).append("\r\n");
    head.append("Content-Type: text/xml; charset=").append(CHARSET).append("\r\n");
    head.append("Content-Length: ").append(data.length).append("\r\nConnection: close\r\n\r\n");
    out.write(head.toString().getBytes(CHARSET));
    out.write(data);
    out.flush();
  }

  /**
   * Reads a line of the request head without its line end.
   */
  private static String readLine(InputStream in) throws IOException {
    StringBuffer line = new StringBuffer();
    for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
      if (c != '\r') {
        line.append((char)c);
      }
    }
    return line.toString();
  }
}
