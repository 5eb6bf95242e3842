/*
 * Fetches an M3U playlist and turns it into a list of candidate stream URLs. The String overload
 * opens a connection and hands it to the URLConnection overload, which reads the body line by line
 * and keeps only lines containing "http", cut to start there. The playlist's own URL is always
 * appended last. Any failure to connect or read still returns a non-empty list holding the
 * original address.
 */
package info.elvemex.station;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class ParserFilesM3U {

	public LinkedList<String> getRawUrl(String urlText)
	{
		LinkedList<String> murls=new LinkedList<String>();
		try {
			URLConnection urlCon=getConnection(urlText);
			return getRawUrl(urlCon);
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		// Reached only when the URL is malformed or opening the connection throws.
		murls.add(urlText);
		return murls;
	}

	public LinkedList<String> getRawUrl(URLConnection urlCon)
	{
		LinkedList<String> murls=new LinkedList<String>();
		BufferedReader in;
		try {
			in = new BufferedReader(new InputStreamReader(urlCon.getInputStream()));
		} catch (MalformedURLException e) {
			murls.add(urlCon.getURL().toString());
			return murls;
		} catch (IOException e) {
			murls.add(urlCon.getURL().toString());
			return murls;
		}

		String line;
		try {
			// If a read fails partway, lines already collected are kept and the method falls
			// through to append the playlist URL.
			while ((line = in.readLine()) != null) {
				line=parseLine(line);
				if((line!=null)&&(!line.equals(""))) {
					murls.add(line);
				}
			}
		} catch (IOException e) {
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		// Appended even when stream lines were found, so the list always ends with the playlist
		// address.
		murls.add(urlCon.getURL().toString());
		return murls;
	}

	private String parseLine(String line){
		String url="";
		if(line==null){
			url=null;
		}else{
			url=line.trim();
			if(url.indexOf("http")>=0){
				// For example, "#EXTINF:-1,Name" has no "http" and becomes "", which the caller
				// skips.
				url=url.substring(url.indexOf("http"));
				return url;
			}else{
				url="";
			}
		}
		return url;
	}

	private URLConnection getConnection(String strURL) throws MalformedURLException, IOException
	{
		URL url = new URL(strURL);
		return url.openConnection();
	}

}
