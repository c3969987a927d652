package app.util;

import com.galhttprequest.LogUtil;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;

/**
 * Runs the request and hands the body, the cached copy or the local data
 * to the request's listener, depending on the status code.
 */
class NetworkResponseTask implements Runnable
{
    final HttpRequest loader;

    NetworkResponseTask( HttpRequest loader )
    {
        super();

        this.loader=loader;
    }

    @Override
    public void run()
    {
        // A null response is still reported, with a null stream, so a set listener always hears
        // back once.
        HttpResponse response=loader.fetch( true, true );

        if ( loader.listener != null )
        {
            if ( response == null )
                loader.listener.onResponse( response, null );
            else
            {
                try
                {
                    switch ( response.getStatusLine().getStatusCode() )
                    {
                        // Only a 200 stores headers; the body goes to the listener marked as not
                        // from cache (false).
                        case 200:
                            loader.storeHeaders( response );
                            InputStream instream=loader.readBody( response );
                            loader.listener.onStream( instream, false );
                            break;

                        case 304:
                            instream=loader.getCachedStream();
                            if (instream != null)
                                loader.listener.onStream( instream, true );
                            else
                            {
                                // With no cached copy to serve after a 304, a second fetch is made
                                // and a 200 body is passed on as fresh; otherwise the response is reported.
                                response=loader.fetch( false, false );
                                if (response == null || response.getStatusLine().getStatusCode() != 200)
                                    loader.listener.onResponse( response, null );
                                else
                                {
                                    instream=loader.readBody( response );
                                    loader.listener.onStream( instream, false );
                                }
                            }
                            break;

                        default:
                            // Other status codes reach the listener with the cached copy when
                            // useLocalCache is set, and with no stream otherwise.
                            if (loader.useLocalCache)
                            {
                                try
                                {
                                    instream=new BufferedInputStream( new FileInputStream( loader.cacheEntry.getLocalData() ) );
                                    loader.listener.onResponse( response, instream );
                                }
                                catch ( Exception e )
                                {
                                    // If the local data can't be opened, the listener still gets
                                    // the response, with a null stream.
                                    loader.listener.onResponse( response, null );
                                }
                            }
                            else
                                loader.listener.onResponse( response, null );
                            break;
                    }
                }
                catch ( Exception e )
                {
                    // Failures in the reads or in the listener are logged here and not rethrown
                    // out of run().
                    LogUtil.e( new Throwable().getStackTrace()[0].toString() + " Exception ", e );
                }
            }
        }
    }
}
