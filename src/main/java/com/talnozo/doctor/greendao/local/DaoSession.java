/*
 * Wires one greenDAO session around a database: the constructor takes the service ticket config
 * from the shared map, gives its own copy an identity scope of the requested type, builds the DAO
 * on that copy and registers it for ServiceTicket. clear() empties only that copy's cached
 * entities.
 */
package com.talnozo.doctor.greendao.local;

import com.talnozo.doctor.greendao.ServiceTicket;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of this database and their identity scopes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig serviceTicketDaoConfig;

    private final ServiceTicketDao serviceTicketDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the shared
        // map.
        serviceTicketDaoConfig = daoConfigMap.get(ServiceTicketDao.class).clone();
        serviceTicketDaoConfig.initIdentityScope(type);

        serviceTicketDao = new ServiceTicketDao(serviceTicketDaoConfig, this);

        registerDao(ServiceTicket.class, serviceTicketDao);
    }
    
    public void clear() {
        serviceTicketDaoConfig.clearIdentityScope();
    }

    public ServiceTicketDao getServiceTicketDao() {
        return serviceTicketDao;
    }

}
