/*
 * Chooses the PLS parser when the argument ends in .pls in any letter case, otherwise the M3U
 * parser, and prints every URL the parser returns, keeping its order.
 */
import info.elvemex.station.ParserFilesM3U;
import info.elvemex.station.ParserFilesPLS;

import java.util.LinkedList;

/**
 * Prints the stream URLs of a playlist, one a line, then the playlist URL.
 * Usage: java -cp target/classes example/ResolvePlaylist.java URL
 */
public class ResolvePlaylist {

	public static void main(String[] args)
	{
		String urlText = args[0];
		LinkedList<String> murls;
		if (urlText.toLowerCase().endsWith(".pls")) {
			murls = new ParserFilesPLS().getRawUrl(urlText);
		} else {
			murls = new ParserFilesM3U().getRawUrl(urlText);
		}
		for (String url : murls) {
			System.out.println(url);
		}
	}
}
