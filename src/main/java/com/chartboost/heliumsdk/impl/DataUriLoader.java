/*
 * Turns data URI models into decoded data for a loader pipeline: the factory builds a
 * DataUriLoader around one shared InputStream decoder, handles() screens each model by the prefix
 * of its toString(), and buildLoadData() pairs an ObjectKey with a DataUriFetcher. The fetcher's
 * loadData() passes the URI string to DataDecoder.decode(), which checks the prefix and the header
 * before the first comma and Base64-decodes the rest into a ByteArrayInputStream. The fetcher
 * keeps the decoded value in a field so that cleanup() can pass it back to DataDecoder.close(), so
 * cleanup belongs after loadData. The remaining static and instance helpers work only on local
 * literals, files or fresh objects, and print or throw without touching loader or fetcher state.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Base64;

import com.tools.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class DataUriLoader<Model, Data> implements ModelLoader<Model, Data>
{

	/**
	 * Every fetcher made by buildLoadData receives this same decoder instance, so the decoder must
	 * not keep per-request state.
	 */
	public DataUriLoader (DataUriLoader.DataDecoder<Data> paramDataDecoder)
	{
		this.decoder = paramDataDecoder;
	}

	/**
	 * Checks that a fixed char array reads as a decimal number and returns nothing. A random flag
	 * picks one of two scanning passes. A second dot, an unexpected character or a missing digit
	 * raises NumberFormatException.
	 */
	private final void scanNumber(){
		char[] chars="abcdefthijklmnopqrstuvwxyz".toCharArray();
		int remaining=chars.length;
		int count=0;
		try{
			int pos;
			// A leading sign is skipped by starting at index 1 and shrinking the count still to be
			// scanned.
			if(chars[0]=='-'||chars[0]=='+'){
				remaining--;
				pos=1;
			} else{
				pos=0;
			}
			if(new Random().nextBoolean()){
				long value=0L;
				int seenDot=0;
				// count tracks significant digits: a leading zero only sets it to 1, and later
				// zeros count once the value is nonzero. Trace "105": '1' gives count 1 and value
				// 1, '0' gives value 10 and count 2, '5' gives count 3 and value 105.
				for(;remaining>0;remaining--){
					int ch=chars[pos];
					// 48 is '0', 49 to 57 are '1' to '9' and 46 is '.'.
					if(ch!=48){
						if(ch>=49&&ch<=57){
							ch-=48;
							if(count!=1||value!=0L){
								count++;
							}
							value=value*10L+ch;
						} else if(ch==46){
							if(seenDot!=0){
								throw new NumberFormatException();
							}
							seenDot=1;
						} else{
							// Non-ASCII Unicode digits are accepted through Character.digit.
							// Anything else must be 'e' or 'E' (101, 69), which ends the mantissa
							// scan.
							if(!Character.isDigit((char)ch)){
								if(ch!=101&&ch!=69){
									throw new NumberFormatException();
								}
								break;
							}
							ch=Character.digit((char)ch,10);
							if(ch==0){
								if(count==0){
									count=1;
								} else if(value!=0L){
									value*=10L;
									count++;
								}
							} else{
								if(count!=1||value!=0L){
									count++;
								}
								value=value*10L+ch;
							}
						}
					} else if(count!=0){
						if(value!=0L){
							value*=10L;
							count++;
						}
					} else{
						count=1;
					}
					pos++;
				}
				// Input with no digit at all, such as "." or "+", is rejected here.
				if(count==0){
					throw new NumberFormatException();
				}
				return;
			}
			// Here count only marks whether a decimal point was seen
			char[] digits=new char[remaining];
			int significant=0;
			int written=0;
			while(true){
				if(remaining>0){
					char c=chars[pos];
					if(c>='0'&&c<='9'||Character.isDigit(c)){
						// Leading zeros are not stored: the first one only sets significant to 1,
						// and a zero is kept only after a nonzero digit has been written.
						if(c!='0'&&Character.digit(c,10)!=0){
							if(significant!=1||written!=0){
								significant++;
							}
							digits[written]=c;
							written++;
						} else if(significant==0){
							digits[written]=c;
							significant=1;
						} else if(written!=0){
							digits[written]=c;
							significant++;
							written++;
						}
						pos++;
						remaining--;
						continue;
					}
					if(c=='.'){
						if(count!=0){
							throw new NumberFormatException();
						}
						count=1;
						pos++;
						remaining--;
						continue;
					}
					// Running out of characters or reaching an exponent marker falls through to
					// the check that at least one digit was seen.
					if(c!='e'&&c!='E'){
						throw new NumberFormatException();
					}
				}
				if(significant==0){
					throw new NumberFormatException();
				}
				break;
			}
			return;
		} catch(ArrayIndexOutOfBoundsException|NegativeArraySizeException e){
			throw new NumberFormatException();
		}
	}

	/**
	 * Takes a fresh lock and condition over a new, empty PriorityQueue. The first peek returns
	 * null, so the loop returns at once and the finally block releases the lock.
	 */
	private static void runQueueLoop(){
		ReentrantLock lock=new ReentrantLock();
		Condition condition=lock.newCondition();
		PriorityQueue queue=new PriorityQueue<>();
		try{
			// If interrupted while acquiring, it returns before the try block, so unlock is not
			// reached for a lock that was never held.
			lock.lockInterruptibly();
		} catch(InterruptedException e){
			e.printStackTrace();
			return;
		}
		Thread waiter=null;
		try{
			while(true){
				waiter=null;
				// Returns when the queue is empty. Otherwise the first pass records the current
				// thread as waiter and leaves for a one-nanosecond timed wait.
				while(true){
					if(queue.peek()==null){
						return;
					}
					if(waiter==null){
						waiter=Thread.currentThread();
						break;
					}
					condition.await();
				}
				try{
					condition.awaitNanos(1L);
				} catch(Throwable t){
					waiter=null;
					throw t;
				}
			}
		} catch(InterruptedException ex){
			ex.printStackTrace();
		} finally{
			// Another waiter is signalled only when none is recorded and items remain. The unlock
			// always runs because the lock was taken before the try.
			if(waiter==null && queue.peek()!=null)
				condition.signal();
			lock.unlock();
		}
	}

	/**
	 * The cache key wraps the model itself, so key equality follows the model's equals(). The
	 * fetcher gets model.toString(), which must therefore be the whole URI. Width, height and
	 * options are not used.
	 */
	@Override
	public ModelLoader.LoadData<Data> buildLoadData (Model modelValue, int paramInt1, int paramInt2, Options paramOptions) {
		return new ModelLoader.LoadData<>(new ObjectKey(modelValue), new DataUriFetcher<>(modelValue.toString(),decoder));
	}
	/**
	 * Produces loaders whose data type is InputStream. All of them share the single decoder below,
	 * and teardown releases nothing.
	 */
	public static final class DataUriLoaderFactory<Model> implements TeardownHandler<Model, InputStream> {
		public static int sharedCount;
		public char marker;
		private long timestamp;
		private long startTime;
		public String label;
		public char separator;
		/**
		 * decode() reads no instance field, so one instance serves every loader this factory
		 * creates.
		 */
		private final DataUriLoader.DataDecoder<InputStream> streamDecoder = new DataUriLoader.DataDecoder<InputStream>() {
			private static double ratio;
			public static boolean enabled;
			private int[] values;
			private byte flags;

			// Verifies the APK at a fixed path with apksig. When it verifies and a random flag is
			// set, it prints the signer count and, for each signer, the subject DN, key algorithm
			// and key size; the digest lines print their labels only. A failed verification prints
			// to standard error, and exceptions are caught.
			private static void printSignerInfo(){
				boolean verbose=SdkUtilityHelpers.randomBoolean();
				File apkFile=new File("/temp/apk");
				try {
					com.android.apksig.ApkVerifier.Result result=new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
					boolean verified=result.isVerified();
					if(verified){
						ArrayList<X509Certificate> signerCertificates=new ArrayList<>(result.getSignerCertificates());
						if(verbose){
							System.out.println("using");
							System.out.println(" using v1 scheme (JAR signing): ");
							System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
							System.out.println("Number of signers: " + signerCertificates.size());

							Iterator<X509Certificate> iterator = signerCertificates.iterator();
							int signerNumber = 0;
							while (iterator.hasNext()) {
								X509Certificate cert = iterator.next();
								signerNumber++;
								System.out.println("Signer #" + signerNumber + " certificate DN: " + cert.getSubjectDN());
								cert.getEncoded();
								System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
								System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
								System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
								PublicKey publicKey = cert.getPublicKey();
								System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
								int keySize;
								// Key size comes from the RSA modulus, the EC group order or the
								// DSA prime P, in bits; a 2048-bit RSA modulus prints "2048". -1
								// marks an unknown type and prints as an empty value.
								if (publicKey instanceof RSAKey) {
									keySize = ((RSAKey) publicKey).getModulus().bitLength();
								} else if (publicKey instanceof ECKey) {
									keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
								} else if (publicKey instanceof DSAKey) {
									DSAParams dsaParams = ((DSAKey) publicKey).getParams();
									keySize = (dsaParams != null) ?  dsaParams.getP().bitLength() : -1;
								} else {
									keySize = -1;
								}
								System.out.println("Signer #" + signerNumber + " key size (bits): "
										+ ((keySize != -1) ? String.valueOf(keySize) : ""));
								publicKey.getEncoded();
								System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
								System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
								System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
							}
						}
					} else {
						System.err.println("DOES NOT VERIFY");
					}
					if (!verified){
						return;
					}
				} catch (Exception e) {
					e.getMessage().endsWith(".");
				}
			}

			// Looks for a byte order mark in the first four bytes of a 10-byte header and returns
			// once a charset name is chosen. Without a mark, it walks all ten bytes, separating
			// bytes with the high bit set (other than 160) from the rest.
			public static void detectEncoding(){
				byte[] header=new byte[10];
				int index=0;
				int first=header[0]&0xff;
				int second=header[1]&0xff;
				int third=header[2]&0xff;
				int fourth=header[3]&0xff;
				String charsetName;
				if(first!=0){
					// 239, 187 and 191 are 0xEF 0xBB 0xBF, and 254 and 255 are 0xFE and 0xFF.
					if(first!=239){
						if(first!=254){
							if(first==255){
								// FF FE 00 00 is tested before plain FF FE, so a four-byte
								// UTF-32LE mark is not taken for UTF-16LE.
								if(second==254&&third==0&&fourth==0){
									charsetName="UTF_32LE";
								} else if(second==254){
									charsetName="UTF_16LE";
								} else{
									charsetName=null;
								}
							} else{
								charsetName=null;
							}
						} else if(second==255&&third==0&&fourth==0){
							charsetName="";
						} else if(second==255){
							charsetName="UTF_16BE";
						} else{
							charsetName=null;
						}
					} else if(second==187&&third==191){
						charsetName="UTF_8";
					} else{
						charsetName=null;
					}
				} else if(second==0&&third==254&&fourth==255){
					charsetName="UTF_32BE";
				} else if(second==0&&third==255&&fourth==254){
					charsetName="";
				} else{
					charsetName=null;
				}
				if(charsetName!=null){
					return;
				}
				for(;index<10;index++){
					int value=header[index]&0xff;
					if((value&0x80)!=0&&value!=160){
						System.out.println();
					} else{
						System.out.println();
					}
				}
			}

			// Same flow as the outer runQueueLoop: a new, empty queue makes the first peek return
			// null, so it unlocks and returns right after locking.
			public static void runQueueLoop(){
				ReentrantLock lock=new ReentrantLock();
				Condition condition=lock.newCondition();
				PriorityQueue queue=new PriorityQueue<>();
				try{
					lock.lockInterruptibly();
				} catch(InterruptedException e){
					e.printStackTrace();
					return;
				}
				Thread waiter=null;
				try{
					while(true){
						waiter=null;
						while(true){
							if(queue.peek()==null){
								return;
							}
							if(waiter==null){
								waiter=Thread.currentThread();
								break;
							}
							condition.await();
						}
						try{
							condition.awaitNanos(1L);
						} catch(Throwable t){
							waiter=null;
							throw t;
						}
					}
				} catch(InterruptedException ex){
					ex.printStackTrace();
				} finally{
					if(waiter==null && queue.peek()!=null)
						condition.signal();
					lock.unlock();
				}
			}

			// Reads /proc/net/arp line by line until readLine returns null, since a split result
			// never has negative length. The reader is closed in finally, and errors are printed.
			public static void readArpTable(){
				BufferedReader br = null;
				try {
					br = new BufferedReader(new FileReader("/proc/net/arp"));
					String line;
					do {
						line = br.readLine();
					} while (line != null && line.split(" +").length < 0);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (br != null) br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public Class<InputStream> getDataClass () {
				return InputStream.class;
			}

			@Override
			public void close (InputStream decoded) throws IOException {
				decoded.close();
			}

			// Obtains a KeyStore of the platform default type; provider is null, so the
			// one-argument getInstance is used. For each alias that is a key entry, it prints a
			// message with the length of that alias's certificate chain. Any Throwable is rethrown
			// unchecked through sneakyThrow.
			public final void listKeyEntries(){
				try {
					String defaultType=KeyStore.getDefaultType();
					String provider=null;
					KeyStore keyStore;
					if(provider!=null){
						keyStore=KeyStore.getInstance(defaultType,provider);
					} else{
						keyStore=KeyStore.getInstance(defaultType);
					}
					Charset charset=Charset.defaultCharset();
					// The array holds the default charset, or is empty if there is none; only its
					// length is passed on.
					Charset[] charsets=charset!=null?new Charset[]{charset}:new Charset[0];
					Enumeration aliases=SdkUtilityHelpers.listAliases("  for ",new ArrayList<>(),keyStore);
					if(aliases!=null){
						while(aliases.hasMoreElements()){
							String alias=(String)aliases.nextElement();
							if(keyStore.isKeyEntry(alias)){
								if(!keyStore.isKeyEntry(alias)){
									PrintStream out=System.out;
									SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatWithAlias(" entry \"",null,
											"\" does not contain a ",alias),charsets.length,out);
								}
								Certificate[] chain=keyStore.getCertificateChain(alias);
								PrintStream out=System.out;
								SdkUtilityHelpers.printWithCount(SdkUtilityHelpers.concatParts(" entry \"",null,"\" does not contain a "),
										chain.length,out);
							}
						}
					}
				} catch(Throwable thrown){
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public InputStream decode (String dataUri) {
				if(!dataUri.startsWith(ByteDecoder.decode(new byte[]{},11))){
					throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},247));
				}
				// 44 is ','
				int commaIndex=dataUri.indexOf(44);
				if(commaIndex==-1){
					throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{},206));
				}
				if(!dataUri.substring(0,commaIndex).endsWith(ByteDecoder.decode(new byte[]{},129))){
					throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},219));
				}
				// Moves past the comma so that only the payload is decoded.
				commaIndex++;
				// Flag 0 is Base64.DEFAULT. A payload of "QUJD" yields the three bytes 'A', 'B',
				// 'C'. Malformed Base64 throws IllegalArgumentException, which the fetcher reports
				// as a load failure.
				byte[] bytes=Base64.decode(dataUri.substring(commaIndex),0);
				return new ByteArrayInputStream(bytes);
			}

			// Rethrows any throwable without declaring it
			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		};

		/**
		 * Dispatches on the first argument: "--help" or empty prints help, "--version" prints the
		 * version, and named operations print a copy of the second argument. An unknown operation
		 * reaches printAndExit with status 1. With the fixed arguments, only the help branch runs.
		 */
		public static void runCommand(){
			String[] args={"--help",""};
			if (("--help".equals(args[0].toString())) || ("".equals(args[0].toString()))) {
				System.out.println("HELP_PAGE_GENERAL");
			} else if ("--version".equals(args[0].toString())){
				System.out.println( "VERSION");
			} else {
				String operation=args[0].toString();
				try {
					if ("sign".equals(operation)) {
						System.out.println((String[])Arrays.copyOfRange(args, 1, 2));
					} else if ("verify".equals(operation)) {
						System.out.println((String[])Arrays.copyOfRange(args, 1, 2));
					} else if ("help".equals(operation)){
						System.out.println("HELP_PAGE_GENERAL");
					} else if ("version".equals(operation)){
						System.out.println("VERSION");
					}else {
						throw new Exception("Unsupported command: " +
											operation + ". See --help for supported commands");
					}
				} catch (Exception e) {
					SdkUtilityHelpers.printAndExit(e,System.err,1);
				}
			}
		}

		/**
		 * Parses a pattern of "number separator text" entries divided by '|'. tokenBuf[0] collects
		 * the number and tokenBuf[1] the text, and state picks the buffer. Numbers must rise
		 * strictly. Trace "1#one|2#two": it stores (1.0, "one") at '|', then (2.0, "two") after
		 * the loop.
		 */
		public static void parseRanges(){
			int n=2;
			int stringCount=0;
			boolean inQuote=false;
			int state=0;
			StringBuffer tokenBuf[]=new StringBuffer[n];
			for(int j=0;j<n;j++){
				tokenBuf[j]=new StringBuffer();
			}

			int i=0;
			double listOfDoubles[]=new double[30];
			String listOfStrings[]=new String[30];
			double previousNum=Double.NaN;
			double num=0;
			while(i<11){
				char ch="abcdefghijk".charAt(i);
				if(ch=='\''){
// A doubled quote stands for a literal quote, a single one toggles quoting
					if(i+1<11&&"abcdefghijk".charAt(i+1)==ch){
						tokenBuf[state].append(ch);
						i++;
					}else{
						inQuote=!inQuote;
					}
				}else if(inQuote){
					tokenBuf[state].append(ch);
				}else if(ch!='<'&&ch!='#'&&ch!='\u2264'){
					if(ch=='|'){
						listOfDoubles[stringCount]=num;
						listOfStrings[stringCount]=tokenBuf[1].toString();
						stringCount++;
						tokenBuf[1].setLength(0);
						previousNum=num;
						state=0;
					}else{
						tokenBuf[state].append(ch);
					}
				}else{
					// A separator with no number before it is rejected.
					if(tokenBuf[0].length()==0){
						throw new IllegalArgumentException();
					}
					try{
						String s=tokenBuf[0].toString();
						if(s.equals("")){
							num=Double.POSITIVE_INFINITY;
						}
						else if(s.equals("")){
							num=Double.NEGATIVE_INFINITY;
						}
						else{
							num=Double.parseDouble(tokenBuf[0].toString());
						}
					}
					catch(Exception e){
						throw new IllegalArgumentException();
					}
					if(ch=='<'&&num!=Double.POSITIVE_INFINITY){
						int direction=num>Double.NEGATIVE_INFINITY?1:num==Double.NEGATIVE_INFINITY?0:-1;
					}
					// previousNum starts as NaN, so the first comparison is false and any first
					// number passes.
					if(num<=previousNum){
						throw new IllegalArgumentException();
					}
					tokenBuf[0].setLength(0);
					state=1;
				}
				i++;
			}
			// The last entry needs no trailing '|': it is stored here if the text part was
			// reached.
			if(state==1){
				listOfDoubles[stringCount]=num;
				listOfStrings[stringCount]=tokenBuf[1].toString();
			}

		}

		/**
		 * Opens a fixed file, gets a Cipher, and feeds 512-byte chunks to update() until one call
		 * yields output or the file ends. The stream is closed in finally on every return path
		 * after opening.
		 */
		public static void readEncryptedFile(){
			Cipher cipher=null;
			InputStream inputStream;
			try {
				inputStream = new FileInputStream("/temp/temp.apk");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				inputStream = null;
				return;
			}
			try {
			byte[] oParr = new byte[0];
			try {
				cipher = Cipher.getInstance("");
			} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
				e.printStackTrace();
				return;
			}
			byte[] buf = new byte[512];
			int outputLength = 0;
			// Cipher.update can return null or an empty array while a block cipher holds a partial
			// block, so the loop continues until output appears.
			while (outputLength == 0) {
				int read;
				try {
					read = inputStream.read(buf);
				} catch (IOException e) {
					e.printStackTrace();
					read = 0;
					return;
				}
				// At end of file it returns before producing output, and the finally block still
				// closes the stream.
				if (read == -1) {
					return;
				}
				oParr = cipher.update(buf, 0, read);
				if (oParr != null) {
					outputLength = oParr.length;
				}
			}
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void teardown () {
		}

		@Override
		public ModelLoader<Model, InputStream> create (MultiModelLoaderFactory multiFactory) {
			return new DataUriLoader<>(streamDecoder);
		}

	}
	public static String sharedTag;

	private final DataUriLoader.DataDecoder<Data> decoder;
	/**
	 * Both constants are decoded once, when the class initializes.
	 */
	private static final String firstDecoded=StringDecoder.decode(new byte[]{}, 163);
	private static final String secondDecoded = ByteDecoder.decode(new byte[]{}, 112);

	public float weight;

	@Override
	public boolean handles (Model model) {
		String modelString = model.toString();
		return modelString.startsWith(ByteDecoder.decode(new byte[]{}, 156));
	}


	/**
	 * Holds one URI and its decoder. data is written by loadData and read by cleanup, so one
	 * fetcher serves one request at a time.
	 */
	public static final class DataUriFetcher<Data> implements DataFetcher<Data> {
			private int[] offsets;
			private short code;
			private byte level;

		private final DataDecoder<Data> decoder;
		public int bufferSize;
		public byte retries;
		public byte status;
		private final String path;
		private Data data;

		/**
		 * Constructs a DataUriFetcher.
		 *
		 * @param dataUri The data uri that will be decoded to fetch data.
		 * @param decoder A DataDecoder that can convert the data portion of the data uri to data of the desired class.
		 */
		public DataUriFetcher (String dataUri, DataDecoder<Data> decoder) {
			path = dataUri;
			this.decoder = decoder;
		}
		/**
		 * Scans a seven-character pattern in runs of one letter. Letters are limited by run length
		 * ('x' up to 5, 'W' 1, 'w' 2, 'Y' any), and other letters are rejected. Quoted text is
		 * skipped, and '{', '}' and '#' are rejected. The fixed pattern starts with 'a', so the
		 * call throws on that letter.
		 */
		public final void validatePattern(){
			String pathc="abcdefg";
			HashMap fields = new HashMap();
			for(int start = 0; start < 7; start++) {
				char letter = pathc.charAt(start);
				if(letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
					int end;
					// end stops at the first different character, so "www" gives count 3.
					for(end = start + 1; end < 7 && pathc.charAt(end) == letter; end++) {}
					int count = end - start;
					// A 'p' run is a pad prefix: the following letter run is measured, and its
					// length replaces count. count becomes 0 to signal that no letter run
					// followed.
					if(letter == 'p') {
						int nextCount;
						if(end < 7) {
							letter = pathc.charAt(end);
							if(letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
								int nextEnd;
								for(nextEnd = end + 1; nextEnd < 7 && pathc.charAt(nextEnd) == letter; nextEnd++) {}
								nextCount = nextEnd - end;
								end = nextEnd;
							} else {
								nextCount = count;
								count = 0;
							}
						} else {
							nextCount = count;
							count = 0;
						}
						if(count == 0) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
									pathc));
						}
						count = nextCount;
					}
					TemporalField field = (TemporalField) fields.get(letter);
					if(letter == 'x') {
						if(count > 5) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
						if(count != 1) {
							int remainder = count % 2;
						}
					} else if(letter == 'W') {
						if(count > 1) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
					} else if(letter == 'w') {
						if(count > 2) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
						}
					} else if(letter != 'Y') {
						throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", letter));
					}
					// Set to end - 1 because the loop's start++ then lands on the first character
					// after the run.
					start = end - 1;
				} else {
					if(letter == '\'') {
						start++;
						int end;
						// A doubled quote inside a literal is an escaped quote and is stepped
						// over. A single quote closes the literal.
						for(end = start; end < 7; end++) {
							if(pathc.charAt(end) == '\'') {
								int next = end + 1;
								if(next >= 7 || pathc.charAt(next) != '\'') {
									break;
								}
								end = next;
							}
						}
						// Reaching the end without a closing quote means the literal was never
						// closed.
						if(end >= 7) {
							throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
									pathc));
						}
						pathc.substring(start, end);
						start = end;
						continue;
					}
					if(letter == '{' || letter == '}' || letter == '#') {
						throw new IllegalArgumentException(SdkUtilityHelpers.wrapChar("Pattern includes reserved character: '",
								letter, "'"));
					}
				}
			}
		}
		/**
		 * Converts a type descriptor to a readable name. Each leading '[' becomes a "[]" suffix,
		 * an "L...;" wrapper is trimmed, a mapped alias is replaced, and the simple name after the
		 * last dot is taken. Trace "[Ljava.lang.String;": it gives "[]" and "java.lang.String",
		 * then the simple name "String".
		 */
		public static void parseTypeName(){
			StringBuilder v = new StringBuilder();
			String string="[com.android.haha";
			HashMap predefinedTypeNames = SdkUtilityHelpers.mapOf("[com.android.haha","are u s");

			while (string.charAt(0) == '[') {
				string = string.substring(1);
				v.append("[]");
			}

			if (string.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(string, 1) == ';') {
				string = SdkUtilityHelpers.trimEnds(string, 1, 1);
			}

			if (predefinedTypeNames.containsKey(string)) {
				string = (String) predefinedTypeNames.get(string);
			}

			int i2 = string.lastIndexOf('.');
			// The '$' search starts after the last dot, so only a nested-class marker within the
			// simple name counts.
			int var6 = string.indexOf('$', i2 != -1 ? i2 + 1 : 0);
			String var7 = string.substring(i2 + 1);
			if(var6 != -1) {
				var7.replace('$', '.');
			}
		}

		/**
		 * Same flow as the decoder's printSignerInfo: it verifies the fixed APK path and, under a
		 * random flag, prints signer and key details.
		 */
		public static void printSignerInfo(){
			boolean verbose=SdkUtilityHelpers.randomBoolean();
			File apkFile=new File("/temp/apk");
			try {
				com.android.apksig.ApkVerifier.Result result=new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
				boolean verified=result.isVerified();
				if(verified){
					ArrayList<X509Certificate> signerCertificates=new ArrayList<>(result.getSignerCertificates());
					if(verbose){
						System.out.println("using");
						System.out.println(" using v1 scheme (JAR signing): ");
						System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
						System.out.println("Number of signers: " + signerCertificates.size());

						Iterator<X509Certificate> iterator = signerCertificates.iterator();
						int signerNumber = 0;
						while (iterator.hasNext()) {
							X509Certificate cert = iterator.next();
							signerNumber++;
							System.out.println("Signer #" + signerNumber + " certificate DN: " + cert.getSubjectDN());
							cert.getEncoded();
							System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
							System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
							System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
							PublicKey publicKey = cert.getPublicKey();
							System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
							int keySize;
							if (publicKey instanceof RSAKey) {
								keySize = ((RSAKey) publicKey).getModulus().bitLength();
							} else if (publicKey instanceof ECKey) {
								keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
							} else if (publicKey instanceof DSAKey) {
								DSAParams dsaParams = ((DSAKey) publicKey).getParams();
								keySize = (dsaParams != null) ?  dsaParams.getP().bitLength() : -1;
							} else {
								keySize = -1;
							}
							System.out.println("Signer #" + signerNumber + " key size (bits): "
									+ ((keySize != -1) ? String.valueOf(keySize) : ""));
							publicKey.getEncoded();
							System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
							System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
							System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
						}
					}
				} else {
					System.err.println("DOES NOT VERIFY");
				}
				if (!verified){
					return;
				}
			} catch (Exception e) {
				e.getMessage().endsWith(".");
			}
		}

		/**
		 * Same flow as the other runQueueLoop copies: the new queue is empty, so it unlocks and
		 * returns right after locking.
		 */
		public final void runQueueLoop(){
			ReentrantLock lock=new ReentrantLock();
			Condition condition=lock.newCondition();
			PriorityQueue queue=new PriorityQueue<>();
			try{
				lock.lockInterruptibly();
			} catch(InterruptedException e){
				e.printStackTrace();
				return;
			}
			Thread waiter=null;
			try{
				while(true){
					waiter=null;
					while(true){
						if(queue.peek()==null){
							return;
						}
						if(waiter==null){
							waiter=Thread.currentThread();
							break;
						}
						condition.await();
					}
					try{
						condition.awaitNanos(1L);
					} catch(Throwable t){
						waiter=null;
						throw t;
					}
				}
			} catch(InterruptedException ex){
				ex.printStackTrace();
			} finally{
				if(waiter==null && queue.peek()!=null)
					condition.signal();
				lock.unlock();
			}
		}

		@Override
		public Class<Data> getDataClass () {
			// The decoder decides the data class, so fetcher and decoder always report the same
			// type.
			return decoder.getDataClass();
		}

		@Override
		public void cancel () {
			// Do nothing.
		}

		@Override
		public void cleanup () {
			// Closes whatever loadData stored in data. IOException is ignored, so cleanup never
			// fails the request on a close error.
			try {
				decoder.close(data);
			} catch (IOException e) {
				// Ignored.
			}
		}

		@Override
		public DataSource getDataSource () {
			// The bytes come from inside the URI string, so nothing is fetched over a network.
			return DataSource.LOCAL;
		}

		@Override
		public void loadData (Priority priority, DataCallback<? super Data> callback) {
			try {
				data = decoder.decode(path);
				callback.onDataReady(data);
			} catch (IllegalArgumentException e) {
				callback.onLoadFailed(e);
			}
		}
	}

	/**
	 * Converts data uris into data types.
	 *
	 * @param <Data> The type of data contained in the data uri.
	 */
	public interface DataDecoder <Data> {
		/**
		 * The fetcher's cleanup calls this with the value that decode returned.
		 */
		void close (Data decoded) throws IOException;

		/** Returns the type the decoder will return for its data portion of the data uri. */
		Class<Data> getDataClass ();

		/**
		 * Signals a malformed URI with IllegalArgumentException, which DataUriFetcher.loadData
		 * reports through onLoadFailed.
		 */
		Data decode (String dataUri) throws IllegalArgumentException;
	}

}
