CREATE TABLE IF NOT EXISTS event(id BIGINT PRIMARY KEY, name VARCHAR, description VARCHAR, start_time TIMESTAMP,
end_time TIMESTAMP, location VARCHAR);
CREATE TABLE IF NOT EXISTS attending_user(uid BIGINT PRIMARY KEY, first_name VARCHAR, last_name VARCHAR, gender VARCHAR);
CREATE TABLE IF NOT EXISTS attends(event_id BIGINT, uid BIGINT, PRIMARY KEY(event_id, uid));
